package com.taldeto.nightcarwash.data.source.remote.dto

/**
 * Only the fields that are not null are changed.
 */
data class OrderUpdateRequest(
    val status: String? = null,
    val notes: String? = null
)
