/*
 * Saves the prevent-restart flag under key "restart_switch_boolean" through the shared preference
 * use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setPreventRestart (
    value: Boolean
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "restart_switch_boolean", value
    )
}
