/*
 * Defines create, read, update and delete operations on cars. Each suspends and returns a Result,
 * so callers branch on success or failure instead of catching exceptions.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.CarUpdateRequest

interface CarRepository {
    suspend fun getCars(): Result<List<CarDto>>
    suspend fun getCar(carId: String): Result<CarDto>
    suspend fun createCar(request: CarCreateRequest): Result<CarDto>
    suspend fun updateCar(carId: String, request: CarUpdateRequest): Result<CarDto>
    suspend fun deleteCar(carId: String): Result<Unit>
}
