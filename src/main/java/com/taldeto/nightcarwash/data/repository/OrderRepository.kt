/*
 * Defines the order operations, with the same Result-returning suspend style as the car
 * repository.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.OrderUpdateRequest

interface OrderRepository {
    /**
     * The status defaults to null, so callers may omit it.
     */
    suspend fun getOrders(status: String? = null): Result<List<OrderDto>>
    suspend fun getOrder(orderId: String): Result<OrderDto>
    suspend fun createOrder(request: OrderCreateRequest): Result<OrderDto>
    suspend fun updateOrder(orderId: String, request: OrderUpdateRequest): Result<OrderDto>
    /**
     * Cancelling returns no order data, only success or failure; the reason is optional.
     */
    suspend fun cancelOrder(orderId: String, reason: String? = null): Result<Unit>
}
