/*
 * Declares the account operations. The four suspending calls report their outcome as
 * Result<UserDto>, while logout and the login-state check are plain synchronous functions,
 * callable outside a coroutine.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.remote.dto.LoginRequest
import com.taldeto.nightcarwash.data.source.remote.dto.RegisterRequest
import com.taldeto.nightcarwash.data.source.remote.dto.UserDto
import com.taldeto.nightcarwash.data.source.remote.dto.UserUpdateRequest

interface UserRepository {
    suspend fun login(request: LoginRequest): Result<UserDto>
    suspend fun register(request: RegisterRequest): Result<UserDto>
    suspend fun getCurrentUser(): Result<UserDto>
    suspend fun updateUser(request: UserUpdateRequest): Result<UserDto>
    fun logout()
    fun isLoggedIn(): Boolean
}
