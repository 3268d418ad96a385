/*
 * A car as the cars endpoints return it, with its id.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class CarDto(
    val id: String,
    val brand: String,
    val model: String,
    val year: Int,
    val color: String,
    val licensePlate: String
)
