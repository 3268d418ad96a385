package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto

interface ServiceRepository {
    /**
     * Every filter defaults to null, so callers may pass any of them or none.
     */
    suspend fun getServices(type: String? = null, isPopular: Boolean? = null, isActive: Boolean? = null): Result<List<ServiceDto>>
    suspend fun getService(serviceId: String): Result<ServiceDto>
}
