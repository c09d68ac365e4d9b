/*
 * Stores the setup-confirmed flag as a Boolean under the "is_setup_confirmed_by_server" key.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsSetupConfirmed(
    value: Boolean
) {

    sharedPreferenceUseCases.saveBoolean("is_setup_confirmed_by_server", value)

}
