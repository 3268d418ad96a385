/*
 * A washer from getWashers or getWasher, with a Float rating.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class WasherDto(
    val id: String,
    val name: String,
    val rating: Float
)
