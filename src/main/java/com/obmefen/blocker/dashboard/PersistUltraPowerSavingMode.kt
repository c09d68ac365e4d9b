/*
 * Saves the ultra-power-mode blocking flag to app preferences first, then forwards the same value
 * to the blocker service.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun DashboardViewModel.persistUltraPowerSavingMode(value: Boolean) {
    AppPreferenceUseCase.blockUltraPowerMode = value
    OnBlockerService.setBlockUltraPowerMode(value)
}
