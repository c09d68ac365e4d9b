/*
 * Saves value as a Long under last_analytics_sync_time through saveLong.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastAnalyticsSyncTime(value: Long) {
    sharedPreferenceUseCases.saveLong("last_analytics_sync_time", value)
}
