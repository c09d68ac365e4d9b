/*
 * Saves timestamp as a Long under last_background_time; its units are the caller's.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastBackgroundTime(timestamp: Long) {
    sharedPreferenceUseCases.saveLong("last_background_time", timestamp)
}
