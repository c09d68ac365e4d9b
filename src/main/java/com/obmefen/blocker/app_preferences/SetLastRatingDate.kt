/*
 * Stores date as given under last_rating_date, with no parsing or check.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastRatingDate(date: String) {
    sharedPreferenceUseCases.saveString("last_rating_date", date)
}
