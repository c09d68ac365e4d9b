/*
 * Saves whether custom redirection points to an app, as a Boolean preference.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsCustomRedirectionIsApp(
    value: Boolean
) {

    sharedPreferenceUseCases.saveBoolean("isCustomRedirectionIsApp", value)

}
