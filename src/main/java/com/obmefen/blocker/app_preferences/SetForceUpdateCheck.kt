/*
 * Saves the force-update-check flag as a Boolean through the shared preference use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setForceUpdateCheck(
    value: Boolean,
) {

    sharedPreferenceUseCases.saveBoolean("force_update_check", value)

}
