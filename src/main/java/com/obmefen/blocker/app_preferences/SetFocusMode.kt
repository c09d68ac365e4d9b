/*
 * Saves whether focus mode is on under the is_focus_mode_enabled boolean key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setFocusMode(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("is_focus_mode_enabled", value)
}
