/*
 * The body of createCar; unlike CarUpdateRequest, every field is required.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class CarCreateRequest(
    val brand: String,
    val model: String,
    val year: Int,
    val color: String,
    val licensePlate: String
)
