/*
 * Loads the home screen's data through three repositories and exposes it as read-only LiveData for
 * the UI to observe. load() runs one coroutine in viewModelScope that sets loading, fetches
 * services, promotions and orders one after another, then clears loading. A failed fetch leaves
 * that list at its previous value, which starts out empty.
 */
package com.taldeto.nightcarwash.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.repository.PromotionRepository
import com.taldeto.nightcarwash.data.repository.ServiceRepository
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto
import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto
import kotlinx.coroutines.launch

class HomeViewModel(
    private val orderRepository: OrderRepository,
    private val serviceRepository: ServiceRepository,
    private val promotionRepository: PromotionRepository,
) : ViewModel() {

    private val _services = MutableLiveData<List<ServiceDto>>(emptyList())
    val services: LiveData<List<ServiceDto>> = _services

    private val _promotions = MutableLiveData<List<PromotionDto>>(emptyList())
    val promotions: LiveData<List<PromotionDto>> = _promotions

    private val _recentOrders = MutableLiveData<List<OrderDto>>(emptyList())
    val recentOrders: LiveData<List<OrderDto>> = _recentOrders

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    fun load() {
        viewModelScope.launch {
            _loading.value = true

            // Load services
            serviceRepository.getServices(isActive = true).onSuccess {
                _services.value = it
            }

            // Load promotions
            promotionRepository.getPromotions().onSuccess {
                _promotions.value = it
            }

            // Load recent orders
            orderRepository.getOrders().onSuccess {
                // take(5) keeps the first five orders in the order the repository returns them; a
                // list of three stays at three.
                _recentOrders.value = it.take(5) // Show only 5 recent orders
            }

            // Runs only after all three calls have returned, so the flag covers the whole
            // sequence.
            _loading.value = false
        }
    }
}
