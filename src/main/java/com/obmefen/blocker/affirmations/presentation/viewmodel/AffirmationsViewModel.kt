/*
 * Holds the affirmations screen state in a StateFlow. Construction starts an asynchronous load
 * through the data use case, and its result replaces the whole state with isLoading cleared. Each
 * setter first writes through the settings use case and then changes only its own field of the
 * current state. Because the load swaps in the loaded object rather than merging, a setter that
 * runs before the load finishes has its field overwritten by the loaded value.
 */
package com.obmefen.blocker.affirmations.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.affirmations.domain.usecase.GetAffirmationsDataUseCase
import com.obmefen.blocker.affirmations.domain.usecase.UpdateAffirmationSettingsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class AffirmationsViewModel : ViewModel() {

    /**
     * Both use cases come from Koin's global context through a lazy delegate, so they are resolved
     * on first use rather than at construction.
     */
    private val getDataUseCase: GetAffirmationsDataUseCase by inject(GetAffirmationsDataUseCase::class.java)
    private val updateSettingsUseCase: UpdateAffirmationSettingsUseCase by inject(UpdateAffirmationSettingsUseCase::class.java)

    private val _uiState = MutableStateFlow(AffirmationsUiState())
    val uiState: StateFlow<AffirmationsUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // The loaded value becomes the new state as is, except that isLoading is forced to
            // false.
            val data = getDataUseCase()
            _uiState.update {
                data.copy(isLoading = false)
            }
        }
    }

    fun completeAffirmation() {
        updateSettingsUseCase.completeAffirmation()
        _uiState.update {
            it.copy(isDoneToday = true)
        }
    }

    /**
     * Callers need a coroutine. The state changes only after the use-case call returns, so the UI
     * never shows a value that has not been passed on.
     */
    suspend fun setDailyBlockEnabled(enabled: Boolean) {
        updateSettingsUseCase.setDailyBlockEnabled(enabled)
        _uiState.update {
            it.copy(isDailyBlockEnabled = enabled)
        }
    }

    fun setRiveShown(shown: Boolean) {
        updateSettingsUseCase.setRiveShown(shown)
        _uiState.update {
            it.copy(isRiveShown = shown)
        }
    }

    fun setUserAffirmations(affirmations: List<String>) {
        updateSettingsUseCase.setUserAffirmations(affirmations)
        _uiState.update {
            it.copy(userAffirmations = affirmations)
        }
    }
}
