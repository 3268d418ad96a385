/*
 * Wraps the promotion calls of ApiService in Result values. Each method runs inside runCatching,
 * so a network exception, a non-success status rethrown as HttpException, or a missing body all
 * end as Result.failure instead of propagating to the caller.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionRequest
import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionResponse
import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto
import java.io.IOException
import retrofit2.HttpException

class PromotionRepositoryImpl(
    private val api: ApiService
) : PromotionRepository {

    override suspend fun getPromotions(): Result<List<PromotionDto>> = runCatching {
        val res = api.getPromotions()
        if (!res.isSuccessful) throw HttpException(res)
        // A null body on a successful response counts as no promotions rather than an error.
        res.body() ?: emptyList()
    }

    override suspend fun getPromotion(promotionId: String): Result<PromotionDto> = runCatching {
        val res = api.getPromotion(promotionId)
        if (!res.isSuccessful) throw HttpException(res)
        // A single promotion has no default, so a successful response without a body fails with
        // IOException.
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun applyPromotion(request: ApplyPromotionRequest): Result<ApplyPromotionResponse> = runCatching {
        val res = api.applyPromotion(request)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }
}
