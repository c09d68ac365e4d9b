/*
 * Stores date unchanged under last_affirmation_completed_date; no format is checked here.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastAffirmationCompletedDate(date: String) {
    sharedPreferenceUseCases.saveString("last_affirmation_completed_date", date)
}
