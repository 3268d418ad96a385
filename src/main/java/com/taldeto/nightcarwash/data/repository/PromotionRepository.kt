/*
 * Declares the promotion data calls: listing, fetching one by id and applying one. Each call
 * suspends and reports failure through its Result instead of throwing.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionRequest
import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionResponse
import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto

interface PromotionRepository {
    suspend fun getPromotions(): Result<List<PromotionDto>>
    suspend fun getPromotion(promotionId: String): Result<PromotionDto>
    suspend fun applyPromotion(request: ApplyPromotionRequest): Result<ApplyPromotionResponse>
}
