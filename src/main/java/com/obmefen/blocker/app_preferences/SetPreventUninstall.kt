/*
 * Saves the prevent-uninstall flag under key "isPreventUninstall" through the shared preference
 * use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setPreventUninstall (
    value: Boolean
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "isPreventUninstall", value
    )
}
