package com.obmefen.blocker.app_preferences

/**
 * Sets the main switch state of the blocker.
 */
suspend fun setMainSwitch(value: Boolean) {
    // Persists the blocker's main on/off state under "mainSwitchBlocker".
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "mainSwitchBlocker",
        value
    )
}
