/*
 * Stores the given passcode string unchanged, with no checks, under one fixed preference key.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun savePassCodePin(passCodePin: String) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "user_lock_pass_code",
        passCodePin
    )
}
