package com.taldeto.nightcarwash.data.source.remote.dto

/**
 * scheduledTime is local time as yyyy-MM-dd'T'HH:mm:ss; location holds latitude, longitude and address.
 */
data class OrderCreateRequest(
    val carId: String,
    val serviceId: String,
    val scheduledTime: String,
    val location: Map<String, Any>,
    val washerId: String?,
    val notes: String?,
    val promotionId: String?
)
