/*
 * Saves only the lock-enabled flag; savePassCodePin stores the passcode itself under a separate
 * key.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAppLockWithPassCodeValueTo(set: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "app_lock_enabled",
        set
    )
}
