/*
 * A promotion from getPromotions or getPromotion; description may be null.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class PromotionDto(
    val id: String,
    val code: String,
    val title: String,
    val description: String?
)
