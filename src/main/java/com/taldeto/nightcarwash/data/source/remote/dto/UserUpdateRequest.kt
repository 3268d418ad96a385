package com.taldeto.nightcarwash.data.source.remote.dto

/**
 * Only the fields that are not null are changed.
 */
data class UserUpdateRequest(
    val fullName: String? = null,
    val phoneNumber: String? = null
)
