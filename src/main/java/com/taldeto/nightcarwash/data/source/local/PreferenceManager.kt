/*
 * Four nullable session strings live under fixed keys in one SharedPreferences. Each setter writes
 * with apply, so the new value is readable at once and reaches disk later. clearLogin removes all
 * four keys in a single edit.
 */
package com.taldeto.nightcarwash.data.source.local

import android.content.SharedPreferences

/**
 * The signed-in session, kept in the app's shared preferences; a stored token means logged in.
 */
class PreferenceManager(private val prefs: SharedPreferences) {

    /**
     * Setting null removes the key, because putString with a null value acts as remove.
     */
    var userToken: String?
        get() = prefs.getString(KEY_USER_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_USER_TOKEN, value).apply()

    var userId: String?
        get() = prefs.getString(KEY_USER_ID, null)
        set(value) = prefs.edit().putString(KEY_USER_ID, value).apply()

    var userName: String?
        get() = prefs.getString(KEY_USER_NAME, null)
        set(value) = prefs.edit().putString(KEY_USER_NAME, value).apply()

    var userRole: String?
        get() = prefs.getString(KEY_USER_ROLE, null)
        set(value) = prefs.edit().putString(KEY_USER_ROLE, value).apply()

    fun isLoggedIn(): Boolean = userToken != null

    fun clearLogin() {
        prefs.edit()
            .remove(KEY_USER_TOKEN)
            .remove(KEY_USER_ID)
            .remove(KEY_USER_NAME)
            .remove(KEY_USER_ROLE)
            .apply()
    }

    private companion object {
        const val KEY_USER_TOKEN = "user_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_NAME = "user_name"
        const val KEY_USER_ROLE = "user_role"
    }
}
