/*
 * Saves the given int under key "schedule_focus_list_size", despite the parameter being named
 * position.
 */
package com.obmefen.blocker.app_preferences

suspend fun setScheduleProfileSize (
    position: Int
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveInt(
        "schedule_focus_list_size", position
    )
}
