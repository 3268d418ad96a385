/*
 * Declares order creation, which returns either the created order or a failure wrapped in Result.
 */
package com.taldeto.nightcarwash.service

import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto

interface BookingService {
    suspend fun createOrder(request: OrderCreateRequest): Result<OrderDto>
}
