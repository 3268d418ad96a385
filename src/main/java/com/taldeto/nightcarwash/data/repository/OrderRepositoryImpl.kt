/*
 * Turns each ApiService order call into a Result, so network errors, HTTP errors and empty bodies
 * come back as failures instead of being thrown. Every method follows the same steps: call the
 * API, throw HttpException when the status is not successful, then unwrap the body inside
 * runCatching. The only state is the injected api.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.OrderUpdateRequest
import retrofit2.HttpException
import java.io.IOException

class OrderRepositoryImpl(
    private val api: ApiService
) : OrderRepository {

    override suspend fun getOrders(status: String?): Result<List<OrderDto>> = runCatching {
        val res = api.getOrders(status = status)
        if (!res.isSuccessful) throw HttpException(res)
        // When the list call succeeds but has no body, the result is an empty list rather than a
        // failure.
        res.body().orEmpty()
    }

    override suspend fun getOrder(orderId: String): Result<OrderDto> = runCatching {
        val res = api.getOrder(orderId = orderId)
        if (!res.isSuccessful) throw HttpException(res)
        // A successful status with a null body still fails, as an IOException inside the Result.
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun createOrder(request: OrderCreateRequest): Result<OrderDto> = runCatching {
        val res = api.createOrder(request = request)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun updateOrder(
        orderId: String,
        request: OrderUpdateRequest
    ): Result<OrderDto> = runCatching {
        val res = api.updateOrder(orderId = orderId, request = request)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun cancelOrder(
        orderId: String,
        reason: String?
    ): Result<Unit> = runCatching {
        val res = api.cancelOrder(orderId = orderId, reason = reason)
        if (!res.isSuccessful) throw HttpException(res)
        // Only the status matters here, and any response body is ignored.
        Unit
    }
}
