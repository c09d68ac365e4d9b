/*
 * Saves the given boolean under one fixed key; no date is stored alongside it here.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAffirmationsCompletedToday(value: Boolean){
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("daily_affirmations_completed_today",value)
}
