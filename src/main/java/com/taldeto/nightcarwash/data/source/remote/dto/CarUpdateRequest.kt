package com.taldeto.nightcarwash.data.source.remote.dto

/**
 * Only the fields that are not null are changed.
 */
data class CarUpdateRequest(
    val brand: String? = null,
    val model: String? = null,
    val year: Int? = null,
    val color: String? = null,
    val licensePlate: String? = null
)
