/*
 * Saves the rating-given flag under key "rating_given" through the shared preference use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setRatingGiven (
    value: Boolean
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "rating_given", value
    )
}
