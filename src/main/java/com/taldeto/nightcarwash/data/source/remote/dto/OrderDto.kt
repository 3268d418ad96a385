/*
 * An order from the orders endpoints; cancellationReason may be null.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class OrderDto(
    val id: String,
    val status: String,
    val finalPrice: Double,
    val paymentStatus: String,
    val cancellationReason: String?
)
