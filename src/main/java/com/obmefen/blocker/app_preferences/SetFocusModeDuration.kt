/*
 * Saves the focus mode duration as a Long under the is_focus_mode_timer key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setFocusModeDuration(value: Long) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("is_focus_mode_timer", value)
}
