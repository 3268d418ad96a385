package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.WasherDto

/**
 * All calls report failure through Result rather than by throwing.
 */
interface WasherRepository {

    /** Fetch washers, optionally filtered by availability. */
    suspend fun getWashers(isAvailable: Boolean? = null): Result<List<WasherDto>>

    /** Detailed info for one washer. */
    suspend fun getWasher(washerId: String): Result<WasherDto>
}
