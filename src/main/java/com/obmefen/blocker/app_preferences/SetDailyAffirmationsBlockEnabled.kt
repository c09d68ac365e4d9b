/*
 * Saves whether the daily affirmations block is on, as a stored boolean.
 */
package com.obmefen.blocker.app_preferences

suspend fun setDailyAffirmationsBlockEnabled(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("daily_affirmations_block_enabled", value)
}
