/*
 * Reads the stored schedule focus list size through getIntSync on the Default dispatcher, with 0
 * as the default.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppPreferenceUseCase.Companion.getScheduleProfileSize() = withContext(Dispatchers.Default) {
    sharedPreferenceUseCases.getIntSync("schedule_focus_list_size", 0)
}
