/*
 * Fetches washers from the remote API and wraps each outcome in a Result, turning non-2xx statuses
 * into HttpException failures.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.WasherDto
import java.io.IOException
import retrofit2.HttpException

class WasherRepositoryImpl(
    private val api: ApiService
) : WasherRepository {

    /**
     * A null isAvailable is passed unchanged to the API call.
     */
    override suspend fun getWashers(isAvailable: Boolean?): Result<List<WasherDto>> = runCatching {
        val res = api.getWashers(isAvailable)
        if (!res.isSuccessful) throw HttpException(res)
        // A successful list call with no body gives an empty list, not a failure, unlike getWasher
        // below.
        res.body() ?: emptyList()
    }

    override suspend fun getWasher(washerId: String): Result<WasherDto> = runCatching {
        val res = api.getWasher(washerId)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }
}
