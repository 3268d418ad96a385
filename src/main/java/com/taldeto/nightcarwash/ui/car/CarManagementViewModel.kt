/*
 * Keeps the car list for a screen in LiveData and changes it through the repository. Each create,
 * update or delete runs in a coroutine in viewModelScope and, on success, calls load() to fetch
 * the whole list again, so the list shows the repository's state after each change. Failed calls
 * change nothing.
 */
package com.taldeto.nightcarwash.ui.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.CarRepository
import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.CarUpdateRequest
import kotlinx.coroutines.launch

class CarManagementViewModel(
    private val carRepository: CarRepository
) : ViewModel() {

    /**
     * Starts as an empty list so observers get a non-null value before the first load finishes.
     */
    private val _cars = MutableLiveData<List<CarDto>>(emptyList())
    val cars: LiveData<List<CarDto>> = _cars

    fun load() {
        viewModelScope.launch {
            // Only a successful fetch replaces the list; a failed one keeps the previous value.
            carRepository.getCars().onSuccess { _cars.value = it }
        }
    }

    fun createCar(request: CarCreateRequest) {
        viewModelScope.launch {
            // The list is refetched rather than updated in place.
            carRepository.createCar(request).onSuccess { load() }
        }
    }

    fun updateCar(carId: String, request: CarUpdateRequest) {
        viewModelScope.launch {
            carRepository.updateCar(carId, request).onSuccess { load() }
        }
    }

    fun deleteCar(carId: String) {
        viewModelScope.launch {
            carRepository.deleteCar(carId).onSuccess { load() }
        }
    }
}
