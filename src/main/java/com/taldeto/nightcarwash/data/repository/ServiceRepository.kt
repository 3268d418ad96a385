package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto

interface ServiceRepository {
    /**
     * Both filters default to null, so callers may pass either, both or neither.
     */
    suspend fun getServices(type: String? = null, isPopular: Boolean? = null): Result<List<ServiceDto>>
    suspend fun getService(serviceId: String): Result<ServiceDto>
}
