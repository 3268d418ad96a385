/*
 * Maps each CarRepository call onto one ApiService call and wraps it in runCatching. Any exception
 * thrown inside becomes a failed Result.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.CarUpdateRequest
import java.io.IOException
import retrofit2.HttpException

class CarRepositoryImpl(
    private val api: ApiService
) : CarRepository {
    override suspend fun getCars(): Result<List<CarDto>> = runCatching {
        val res = api.getCars()
        // A non-2xx status becomes a failure carrying HttpException, which keeps the response and
        // its status code.
        if (!res.isSuccessful) throw HttpException(res)
        // A successful response with no body counts as an empty list, not as a failure.
        res.body() ?: emptyList()
    }

    override suspend fun getCar(carId: String): Result<CarDto> = runCatching {
        val res = api.getCar(carId)
        if (!res.isSuccessful) throw HttpException(res)
        // For single-car results a missing body is a failure, unlike the list call above.
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun createCar(request: CarCreateRequest): Result<CarDto> = runCatching {
        val res = api.createCar(request)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun updateCar(carId: String, request: CarUpdateRequest): Result<CarDto> = runCatching {
        val res = api.updateCar(carId, request)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun deleteCar(carId: String): Result<Unit> = runCatching {
        val res = api.deleteCar(carId)
        // The body is ignored; any 2xx status counts as a successful deletion.
        if (!res.isSuccessful) throw HttpException(res)
    }
}
