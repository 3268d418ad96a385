/*
 * Holds the booking screen's state as three LiveData streams and fills them from coroutines in
 * viewModelScope. Car and service lists load through their repositories and change only on
 * success, so a failed load leaves the previous list, which starts out empty. Order creation goes
 * through bookingService, and its Result stays set until clearCreateResult resets it to null.
 */
package com.taldeto.nightcarwash.ui.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.CarRepository
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.repository.ServiceRepository
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto
import com.taldeto.nightcarwash.service.BookingService
import kotlinx.coroutines.launch

class BookingViewModel(
    private val carRepository: CarRepository,
    private val serviceRepository: ServiceRepository,
    private val orderRepository: OrderRepository,
    private val bookingService: BookingService,
) : ViewModel() {

    private val _cars = MutableLiveData<List<CarDto>>(emptyList())
    val cars: LiveData<List<CarDto>> = _cars

    private val _services = MutableLiveData<List<ServiceDto>>(emptyList())
    val services: LiveData<List<ServiceDto>> = _services

    /**
     * Null means there is no result to show, and the screen handles each non-null value once.
     */
    private val _createResult = MutableLiveData<Result<OrderDto>?>(null)
    val createResult: LiveData<Result<OrderDto>?> = _createResult

    fun loadCars() {
        viewModelScope.launch {
            // A failure is dropped here, so observers see no change.
            carRepository.getCars().onSuccess { _cars.value = it }
        }
    }

    fun loadServices() {
        viewModelScope.launch {
            serviceRepository.getServices().onSuccess { _services.value = it }
        }
    }

    fun createOrder(request: OrderCreateRequest) {
        viewModelScope.launch {
            // Both success and failure are published here, unlike in the list loads.
            _createResult.value = bookingService.createOrder(request)
        }
    }

    fun clearCreateResult() {
        _createResult.value = null
    }
}
