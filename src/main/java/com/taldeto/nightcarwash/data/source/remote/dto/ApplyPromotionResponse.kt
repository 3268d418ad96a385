/*
 * The answer from applyPromotion: promotion id, discount amount and final price.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class ApplyPromotionResponse(
    val promotionId: String,
    val discountAmount: Double,
    val finalPrice: Double
)
