/*
 * Saves isUserStreaked as the Boolean stored under the user_started_journey key.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsUserStartedJourney(isUserStreaked: Boolean) {
    sharedPreferenceUseCases.saveBoolean("user_started_journey", isUserStreaked)

}
