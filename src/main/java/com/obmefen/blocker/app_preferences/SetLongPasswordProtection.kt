package com.obmefen.blocker.app_preferences

/**
 * Enables or disables long password protection.
 */
suspend fun setLongPasswordProtection(value: Boolean) {
    // Renaming this key would drop the existing saved protection setting.
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "isLongPasswordProtection",
        value
    )
}
