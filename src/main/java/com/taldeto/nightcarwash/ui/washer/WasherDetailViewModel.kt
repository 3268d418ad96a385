/*
 * Holds the washer shown on the detail screen: load fetches it from the repository in
 * viewModelScope and publishes it through the read-only washer LiveData, which starts as null.
 */
package com.taldeto.nightcarwash.ui.washer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldeto.nightcarwash.data.repository.WasherRepository
import com.taldeto.nightcarwash.data.source.remote.dto.WasherDto
import com.taldeto.nightcarwash.utils.NotificationHelper
import kotlinx.coroutines.launch

class WasherDetailViewModel(
    private val washerRepository: WasherRepository,
    private val notificationHelper: NotificationHelper
) : ViewModel() {
    private val _washer = MutableLiveData<WasherDto?>(null)
    val washer: LiveData<WasherDto?> = _washer

    fun load(washerId: String) {
        viewModelScope.launch {
            // A failed result leaves the current value untouched, so observers see no change.
            washerRepository.getWasher(washerId).onSuccess { _washer.value = it }
        }
    }
}
