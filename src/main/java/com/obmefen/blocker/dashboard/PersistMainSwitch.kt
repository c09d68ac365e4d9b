/*
 * Saves the main switch to app preferences first, then applies the same value to the blocker
 * service.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun DashboardViewModel.persistMainSwitch(value: Boolean) {
    AppPreferenceUseCase.mainSwitch = value
    OnBlockerService.setMainSwitchBlocker(value)
}
