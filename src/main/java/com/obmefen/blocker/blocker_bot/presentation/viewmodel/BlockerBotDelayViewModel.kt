/*
 * Holds the delay the user picks for the bot. It reads the stored minutes once at construction,
 * adjusts them, and exposes the choice and the subscription status as `StateFlow`s. `saveConfig`
 * sends the choice to `StartBotUseCase` and saves it locally only when the request succeeds.
 * Despite its name, `selectedHours` holds minutes.
 */
package com.obmefen.blocker.blocker_bot.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.StartBotUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class BlockerBotDelayViewModel(private val startBotUseCase: StartBotUseCase) : ViewModel() {

    companion object {
        /**
         * Values are minutes: 30 min, 1 h, 2 h, 5 h, 24 h and 48 h.
         */
        val WAIT_OPTIONS = listOf(30, 60, 120, 300, 1440, 2880)
    }

    /**
     * A stored 0 means unset and becomes 60. Without a subscription, a stored 120 is lowered to
     * 60, so a non-subscriber starts at 1 h.
     */
    private val storedConfig = (AppPreferenceUseCase.getBlockerBotDelayMinutes()
        .takeIf { it != 0 } ?: 60)
        .let { stored ->
            if (!SubscriptionHelper.isSubscribed() && stored == 120) 60 else stored
        }

    /**
     * A value not in the list falls back to index 1, which is 60. For example, a stored 45 starts
     * the choice at 60.
     */
    private val currentDelayIndex = WAIT_OPTIONS.indexOf(storedConfig).let {
        if (it == -1) 1 else it  // default to 1 (= 1h)
    }

    private val _selectedHours = MutableStateFlow(WAIT_OPTIONS[currentDelayIndex])
    val selectedHours: StateFlow<Int> = _selectedHours.asStateFlow()

    /**
     * Read once when the view model is created and not refreshed here.
     */
    private val _isSubscribed = MutableStateFlow(SubscriptionHelper.isSubscribed())
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    /**
     * Any value is accepted; it is not checked against `WAIT_OPTIONS`.
     */
    fun onHoursChanged(hours: Int) {
        _selectedHours.value = hours
    }

    fun saveConfig(onSuccess: () -> Unit, onError: (String?) -> Unit) {
        viewModelScope.launch {
            // Without a signed-in user the call returns silently, and neither callback runs.
            val uid = FirebaseUtils.userUid ?: return@launch
            val characterName = AppPreferenceUseCase.getCharacterNameWhileOnBoarding()
            val email = FirebaseUtils.emailId

            // Sends the current minutes, the onboarding character name, the user's email and the
            // device language code, for example "en".
            val response = startBotUseCase.execute(
                userId = uid,
                delayMinutes = _selectedHours.value,
                email = email,
                characterName = characterName,
                language = Locale.getDefault().language
            )

            // The choice is saved and tracked only after the request succeeds, so a failure leaves
            // the stored delay unchanged.
            if (response.success) {
                AppPreferenceUseCase.setBlockerBotDelayMinutes(_selectedHours.value)

                BlockerAnalytics.track("blocker_time_delay_duration_changed") {
                    put("time_delay_minutes", _selectedHours.value)
                }
                onSuccess()
            } else {
                // The message may be null, which `onError` accepts.
                onError(response.message)
            }
        }
    }
}
