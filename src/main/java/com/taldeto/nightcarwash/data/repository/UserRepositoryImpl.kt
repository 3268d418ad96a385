/*
 * Wraps the remote API for sign-up, sign-in and profile calls, turning every response into a
 * Result and keeping session data in PreferenceManager. Register and login both store the token,
 * id, display name and role. updateUser refreshes only the stored name. isLoggedIn and logout hand
 * off entirely to the preference store.
 */
package com.taldeto.nightcarwash.data.repository

import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.LoginRequest
import com.taldeto.nightcarwash.data.source.remote.dto.RegisterRequest
import com.taldeto.nightcarwash.data.source.remote.dto.UserDto
import com.taldeto.nightcarwash.data.source.remote.dto.UserUpdateRequest
import java.io.IOException
import retrofit2.HttpException

class UserRepositoryImpl(
    private val api: ApiService,
    private val prefs: PreferenceManager
) : UserRepository {

    /* ---------- Auth ---------- */
    override suspend fun register(request: RegisterRequest): Result<UserDto> = runCatching {
        val res = api.register(request)
        // A non-2xx status becomes a failed Result that carries the HTTP error, so nothing is
        // stored.
        if (!res.isSuccessful) throw HttpException(res)

        // A success with no body also counts as a failure and stores nothing.
        val body = res.body() ?: throw IOException("Empty response")
        // Persist auth data
        prefs.userToken = body.accessToken
        prefs.userId    = body.user.id
        // The name falls back from fullName to username to phone number, and is empty if all are
        // null. For example, a null fullName and username "sam" store "sam".
        prefs.userName  = body.user.fullName ?: body.user.username ?: body.user.phoneNumber ?: ""
        prefs.userRole  = body.user.role
        body.user       // return user details
    }

    override suspend fun login(request: LoginRequest): Result<UserDto> = runCatching {
        val res = api.login(request)
        // This mirrors register, so both routes must store the same fields to leave the same
        // session state.
        if (!res.isSuccessful) throw HttpException(res)

        val body = res.body() ?: throw IOException("Empty response")

        // Persist auth data
        prefs.userToken = body.accessToken
        prefs.userId    = body.user.id
        prefs.userName  = body.user.fullName ?: body.user.username ?: body.user.phoneNumber ?: ""
        prefs.userRole  = body.user.role

        body.user       // return user details
    }

    /* ---------- Profile ---------- */
    override suspend fun getCurrentUser(): Result<UserDto> = runCatching {
        val res = api.getCurrentUser()
        if (!res.isSuccessful) throw HttpException(res)
        // This only reads the profile; unlike updateUser, it does not refresh the cached name.
        res.body() ?: throw IOException("Empty response")
    }

    override suspend fun updateUser(request: UserUpdateRequest): Result<UserDto> = runCatching {
        val res = api.updateUser(request)
        if (!res.isSuccessful) throw HttpException(res)
        val user = res.body() ?: throw IOException("Empty response")
        // This uses the same fallback chain as sign-in, so the cached name follows profile edits;
        // token, id and role stay as they were.
        prefs.userName = user.fullName ?: user.username ?: user.phoneNumber ?: ""
        user
    }

    /* ---------- Session ---------- */
    override fun isLoggedIn(): Boolean = prefs.isLoggedIn()

    override fun logout() = prefs.clearLogin()
}
