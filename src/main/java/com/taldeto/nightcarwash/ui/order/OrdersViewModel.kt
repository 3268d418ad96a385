/*
 * Holds the orders from OrderRepository.getOrders as LiveData that starts as an empty list. load
 * runs in viewModelScope, so the request is cancelled when the view model is cleared, and a
 * success replaces the whole list.
 */
package com.taldeto.nightcarwash.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import kotlinx.coroutines.launch

class OrdersViewModel(
    private val orderRepository: OrderRepository
) : ViewModel() {

    private val _orders = MutableLiveData<List<OrderDto>>(emptyList())
    val orders: LiveData<List<OrderDto>> = _orders

    fun load() {
        viewModelScope.launch {
            // On failure the previous list is kept.
            orderRepository.getOrders().onSuccess { _orders.value = it }
        }
    }
}
