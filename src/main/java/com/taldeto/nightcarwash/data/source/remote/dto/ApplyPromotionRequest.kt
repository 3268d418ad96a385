/*
 * The body of applyPromotion: a promotion code and the order's amount.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class ApplyPromotionRequest(
    val code: String,
    val orderAmount: Double
)
