/*
 * Stores the given count under the "streak_completed_days" key through
 * sharedPreferenceUseCases.saveInt.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setStreakCompletedDays(name: Int) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveInt(
        "streak_completed_days", name
    )
}
