/*
 * A service from getServices or getService: id, name and price.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class ServiceDto(
    val id: String,
    val name: String,
    val price: Double
)
