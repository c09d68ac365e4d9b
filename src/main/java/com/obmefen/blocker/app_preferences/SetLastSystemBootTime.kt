/*
 * Saves value as a Long under last_system_boot_time through saveLong.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setLastSystemBootTime(value: Long) {
    sharedPreferenceUseCases.saveLong("last_system_boot_time", value)
}
