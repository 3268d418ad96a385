/*
 * Sends a payment request for an order on an IO-dispatcher coroutine and reports the outcome on
 * the main thread. If the request throws, the callback receives false and the exception message.
 * Otherwise, success follows whether the HTTP response status was successful.
 */
package com.taldeto.nightcarwash.service

import android.content.Context
import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.PaymentCreateRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentServiceImpl(
    private val context: Context,
    private val api: ApiService,
) : PaymentService {
    override fun pay(orderId: String, amount: Double, method: String, callback: (Boolean, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = try {
                api.createPayment(PaymentCreateRequest(orderId, amount, method))
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback(false, e.message)
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                val ok = res.isSuccessful
                // A failed response reports its error body text, or the fixed fallback message
                // when there is no body. A success carries a null message.
                val msg = if (!ok) res.errorBody()?.string() ?: "支付失败" else null
                callback(ok, msg)
            }
        }
    }
}
