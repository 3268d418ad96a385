package com.taldeto.nightcarwash.data.source.remote.dto

/**
 * The answer to login and register: the bearer token and the signed-in user.
 */
data class AuthResponse(
    val accessToken: String,
    val user: UserDto
)
