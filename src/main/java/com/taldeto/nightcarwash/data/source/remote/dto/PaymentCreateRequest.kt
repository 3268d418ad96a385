/*
 * The body of createPayment: which order, how much and which method.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class PaymentCreateRequest(
    val orderId: String,
    val amount: Double,
    val method: String
)
