/*
 * Saves the given boolean under one fixed preference key, so callers can also clear it.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAppInstalledFirstTime(set: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "app_installed",
        set
    )
}
