package com.taldeto.nightcarwash.data.model

/**
 * A point on the map; address is null where no geocoder result was had.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val address: String?
)
