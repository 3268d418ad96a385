/*
 * Keeps a list of washers: load asks the repository for washers, by default only available ones,
 * and posts a successful result to washers, which starts as an empty list.
 */
package com.taldeto.nightcarwash.ui.washer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.WasherRepository
import com.taldeto.nightcarwash.data.source.remote.dto.WasherDto
import kotlinx.coroutines.launch

class WashersViewModel(
    private val washerRepository: WasherRepository
) : ViewModel() {
    private val _washers = MutableLiveData<List<WasherDto>>(emptyList())
    val washers: LiveData<List<WasherDto>> = _washers

    fun load(isAvailable: Boolean? = true) {
        // Each call starts its own coroutine, so with overlapping calls the last success to
        // complete sets the list.
        viewModelScope.launch {
            washerRepository.getWashers(isAvailable)
                .onSuccess { _washers.value = it }
                // on failure the previous list is kept
        }
    }
}
