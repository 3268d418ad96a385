/*
 * Implements order creation by passing the request straight to the order repository, with no
 * validation or mapping of its own.
 */
package com.taldeto.nightcarwash.service

import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto

class BookingServiceImpl(
    private val orderRepository: OrderRepository,
) : BookingService {
    override suspend fun createOrder(request: OrderCreateRequest): Result<OrderDto> {
        // The repository's Result is returned unchanged, whether it is a success or a failure.
        return orderRepository.createOrder(request)
    }
}
