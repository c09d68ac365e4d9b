/*
 * Saves the focus mode end timestamp as a Long preference value.
 */
package com.obmefen.blocker.app_preferences

suspend fun setFocusModeEndTimeStamp(value: Long) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("is_focus_mode_end_time_stamp", value)
}
