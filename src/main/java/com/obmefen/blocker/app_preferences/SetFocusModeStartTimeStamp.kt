/*
 * Persists the given focus-mode start timestamp as a Long under its preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setFocusModeStartTimeStamp(
    value: Long,
) {

    sharedPreferenceUseCases.saveLong("is_focus_mode_start_time_stamp", value)

}
