/*
 * Turns the service calls of ApiService into Result values, with every exception caught by
 * runCatching. A non-success status fails as HttpException. A missing body gives an empty list for
 * the filtered query, but an IOException failure for a single service.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto
import java.io.IOException
import retrofit2.HttpException

class ServiceRepositoryImpl(
    private val api: ApiService
) : ServiceRepository {

    override suspend fun getServices(type: String?, isPopular: Boolean?, isActive: Boolean?): Result<List<ServiceDto>> = runCatching {
        // Each filter is forwarded as given, null included.
        val res = api.getServices(type, isPopular, isActive)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: emptyList()
    }

    override suspend fun getService(serviceId: String): Result<ServiceDto> = runCatching {
        val res = api.getService(serviceId)
        if (!res.isSuccessful) throw HttpException(res)
        res.body() ?: throw IOException("Empty response")
    }
}
