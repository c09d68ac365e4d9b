/*
 * Returns the saved custom block-screen URL, defaulting to the Google homepage over http.
 */
package com.obmefen.blocker.app_preferences

suspend fun getCustomUrlForBlockScreen() = AppPreferenceUseCase.sharedPreferenceUseCases.getString(
    "set_custom_url",
    "http://www.google.com"
)
