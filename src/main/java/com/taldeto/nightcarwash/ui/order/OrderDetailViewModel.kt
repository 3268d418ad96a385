/*
 * load fetches one order by id in viewModelScope and publishes it through order, which starts as
 * null. A failed fetch leaves the current value, so observers see null until the first success.
 * Every load starts its own coroutine, so overlapping loads publish in the order they complete.
 */
package com.taldeto.nightcarwash.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.utils.NotificationHelper
import kotlinx.coroutines.launch

/**
 * Holds one order for the detail screen; notificationHelper is injected but not used here.
 */
class OrderDetailViewModel(
    private val orderRepository: OrderRepository,
    private val notificationHelper: NotificationHelper
) : ViewModel() {
    private val _order = MutableLiveData<OrderDto?>(null)
    val order: LiveData<OrderDto?> = _order

    fun load(orderId: String) {
        viewModelScope.launch {
            orderRepository.getOrder(orderId).onSuccess { _order.value = it }
        }
    }
}
