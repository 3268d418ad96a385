/*
 * The user from getCurrentUser, updateUser or AuthResponse; only id and role are non-null.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class UserDto(
    val id: String,
    val username: String?,
    val fullName: String?,
    val phoneNumber: String?,
    val role: String
)
