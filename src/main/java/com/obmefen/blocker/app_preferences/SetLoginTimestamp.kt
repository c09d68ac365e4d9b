/*
 * Writes the given Long unchanged under the login_time_stamp preference key.
 */
package com.obmefen.blocker.app_preferences

/**
 * Saves the login timestamp.
 */
suspend fun setLoginTimestamp(timestamp: Long) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("login_time_stamp", timestamp)
}
