/*
 * Runs a multi-step enrollment flow for a blocker bot and exposes its step index, bot name, delay,
 * subscription flag and loading flag as state flows for the UI. The starting name and delay come
 * from stored preferences, and the delay is normalized to an entry of WAIT_OPTIONS.
 * completeEnrollment sends the current name and delay to StartBotUseCase, and only a successful
 * response saves them locally and records analytics.
 */
package com.obmefen.blocker.blocker_bot.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.StartBotUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockerBotEnrollmentViewModel(
    private val startBotUseCase: StartBotUseCase
) : ViewModel() {

    private val _currentStep = MutableStateFlow(0) // Step index, from 0 up to 5
    val currentStep = _currentStep.asStateFlow()

    private val _botName = MutableStateFlow(
        AppPreferenceUseCase.getCharacterNameWhileOnBoarding()
    )
    val botName = _botName.asStateFlow()
    /**
     * Picks the preselected option. A stored 0 becomes 60, a stored 120 becomes 60 for
     * unsubscribed users, and any value not in WAIT_OPTIONS falls back to index 1. For example, a
     * stored 45 gives index 1, so 60 is preselected.
     */
    private val currentDelayIndex: Int = run {
        var delay = AppPreferenceUseCase.getBlockerBotDelayMinutes()
        if (delay == 0) delay = 60
        // Only paid users can keep 2-hour delay; clamp to 1 hour for free users
        if (!SubscriptionHelper.isSubscribed() && delay == 120) delay = 60
        WAIT_OPTIONS.indexOf(delay).takeIf { it != -1 } ?: 1
    }

    private val _selectedHours = MutableStateFlow(WAIT_OPTIONS[currentDelayIndex])
    val selectedHours = _selectedHours.asStateFlow()
    /**
     * The subscription state is read once at construction, so later subscription changes are not
     * reflected.
     */
    private val _isSubscribed = MutableStateFlow(SubscriptionHelper.isSubscribed())
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    fun nextStep() {
        // Caps the step at 5, so calling this on the last step does nothing.
        if (_currentStep.value < 5) {
            _currentStep.value += 1
        }
    }

    fun prevStep() {
        if (_currentStep.value > 0) {
            _currentStep.value -= 1
        }
    }

    fun updateBotName(name: String) {
        _botName.value = name
    }

    /**
     * Accepts any value, not only WAIT_OPTIONS entries, and the value is sent as delayMinutes.
     */
    fun onHoursChanged(hours: Int) {
        _selectedHours.value = hours
    }

    fun completeEnrollment(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            _isLoading.value = true
            // With no signed-in user, loading is cleared and the flow stops without calling either
            // callback.
            val userUid = FirebaseUtils.userUid ?: run {
                _isLoading.value = false
                return@launch
            }
            val email = FirebaseUtils.emailId

            val response = startBotUseCase.execute(
                userId = userUid,
                delayMinutes = _selectedHours.value,
                email = email,
                characterName = _botName.value,
                language = Locale.getDefault().language
            )

            _isLoading.value = false
            // Preferences are written only after the server accepts the request, so a failed call
            // leaves the stored settings unchanged.
            if (response.success) {
                AppPreferenceUseCase.setCharacterNameWhileOnBoarding(_botName.value)
                AppPreferenceUseCase.setBlockerBotDelayMinutes(_selectedHours.value)
                AppPreferenceUseCase.setBlockerBotEnabled(true)
                BlockerAnalytics.track("blocker_time_delay_enabled") { put("time_delay_minutes", _selectedHours.value) }
                BlockPAnalytics.featureToggled(
                    feature = "time_delay",
                    enabled = true,
                    source = "settings",
                    durationMinutes = _selectedHours.value
                )
                onSuccess()
            } else {
                onError(response.message)
            }
        }
    }

    companion object {
        /**
         * Lists the delay choices in minutes. Their order matters because currentDelayIndex falls
         * back to position 1.
         */
        val WAIT_OPTIONS = listOf(30, 60, 120, 300, 1440, 2880)
    }
}
