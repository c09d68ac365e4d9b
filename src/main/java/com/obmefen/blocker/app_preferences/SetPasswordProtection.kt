package com.obmefen.blocker.app_preferences

/**
 * Enables or disables password protection.
 */
suspend fun setPasswordProtection(value: Boolean) {
    // Renaming this key would drop the existing saved password setting.
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "isPasswordProtection",
        value
    )
}
