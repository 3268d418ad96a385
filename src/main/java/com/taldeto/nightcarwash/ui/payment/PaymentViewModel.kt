/*
 * Turns PaymentService's callback into LiveData: null means no result is pending, otherwise it
 * holds an (ok, message) pair.
 */
package com.taldeto.nightcarwash.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taldeto.nightcarwash.service.PaymentService

class PaymentViewModel(private val paymentService: PaymentService) : ViewModel() {
    private val _payResult = MutableLiveData<Pair<Boolean, String?>?>(null)
    val payResult: LiveData<Pair<Boolean, String?>?> = _payResult

    fun pay(orderId: String, amount: Double, method: String) {
        // LiveData.value must be set on the main thread, so the callback has to run there.
        paymentService.pay(orderId, amount, method) { ok, msg -> _payResult.value = ok to msg }
    }

    fun clearResult() { _payResult.value = null }
}
