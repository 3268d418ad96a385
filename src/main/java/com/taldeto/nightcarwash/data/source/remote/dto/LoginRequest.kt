/*
 * The body of login, sent as JSON with a username and a password.
 */
package com.taldeto.nightcarwash.data.source.remote.dto

data class LoginRequest(
    val username: String,
    val password: String
)
