/*
 * Exposes the promotion list as LiveData that starts empty and is replaced when the repository
 * fetch succeeds.
 */
package com.taldeto.nightcarwash.ui.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taldeto.nightcarwash.data.repository.PromotionRepository
import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto

import kotlinx.coroutines.launch

class PromotionsViewModel(private val promotionRepository: PromotionRepository) : ViewModel() {

    private val _promotions = MutableLiveData<List<PromotionDto>>(emptyList())
    val promotions: LiveData<List<PromotionDto>> = _promotions

    fun load() {
        viewModelScope.launch {
            val result = promotionRepository.getPromotions()
            // On failure the previous value stays, so the screen keeps showing either the empty
            // start list or the last good result.
            if (result.isSuccess) {
                _promotions.value = result.getOrThrow()
            }
        }
    }
}
