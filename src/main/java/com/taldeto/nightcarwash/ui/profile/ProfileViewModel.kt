/*
 * Holds the signed-in user's profile for the screen. load checks the repository's login state,
 * then fetches the current user in the view model's coroutine scope and publishes it, or null,
 * through read-only LiveData.
 */
package com.taldeto.nightcarwash.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taldeto.nightcarwash.data.repository.UserRepository
import com.taldeto.nightcarwash.data.source.remote.dto.UserDto

import kotlinx.coroutines.launch

class ProfileViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val _user = MutableLiveData<UserDto?>(null)
    val user: LiveData<UserDto?> = _user

    fun load() {
        if (!userRepository.isLoggedIn()) {
            // Clearing here hides any profile from an earlier load once the user is logged out,
            // without calling getCurrentUser.
            _user.value = null
            return
        }
        viewModelScope.launch {
            val result = userRepository.getCurrentUser()
            if (result.isSuccess) {
                _user.value = result.getOrThrow()
            } else if (result.exceptionOrNull() != null) {
                _user.value = null
            }
        }
    }

    fun logout() {
        userRepository.logout()
    }
}
