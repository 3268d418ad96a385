/*
 * The body of register; it has the same two fields as LoginRequest.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class RegisterRequest(
    val username: String,
    val password: String
)
