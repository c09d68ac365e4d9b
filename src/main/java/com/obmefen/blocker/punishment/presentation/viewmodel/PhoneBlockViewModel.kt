/*
 * Drives a phone-block countdown screen. Once a second, a coroutine reads the block end time from
 * the repository and publishes the remaining time as mm:ss text and as a progress fraction. When
 * the time runs out, it resets the violation counts for the restricted feature keys and then sets
 * isFinished. Nothing happens until startCountdown is called, and the three public flows are
 * read-only views over private mutable ones.
 */
package com.obmefen.blocker.punishment.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhoneBlockViewModel(
    private val repository: PunishmentRepository
) : ViewModel() {

    private var countdownJob: Job? = null
    private val TAG = "PhoneBlockVM"

    private val _remainingTime = MutableStateFlow("")
    val remainingTime: StateFlow<String> = _remainingTime.asStateFlow()

    private val _progress = MutableStateFlow(1f)
    val progress: StateFlow<Float> = _progress.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    fun startCountdown() {
        // Calls made while a loop is still running are ignored, so at most one polling loop exists
        // at a time.
        if (countdownJob?.isActive == true) {
            return
        }

        _isFinished.value = false
        countdownJob = viewModelScope.launch {
            while (true) {
                // The end time is read again on every pass, so a change to the stored end time
                // shows up within a second.
                val endTime = repository.getBlockEndTime()
                val currentTime = System.currentTimeMillis()
                val remaining = (endTime - currentTime).coerceAtLeast(0)

                if (remaining <= 0) {
                    // Block has expired: reset the violation counts before finishing
                    repository.resetAllViolationCounts(HandleViolationUseCase.RESTRICTED_FEATURE_KEYS)
                    break
                }

                // 5 mins = 300000ms
                _progress.value = remaining.toFloat() / 300000f

                val minutes = remaining / 60000
                val seconds = (remaining % 60000) / 1000
                // Example: 125000 ms gives minutes 2 and seconds 5, shown as 02:05.
                _remainingTime.value = String.format("%02d:%02d", minutes, seconds)

                delay(1000)
            }
            // This is reached only through the break after the reset; if viewModelScope is
            // cancelled, the coroutine ends without setting it.
            _isFinished.value = true
        }
    }
}
