/*
 * Saves the long-password-protection flag to app preferences first, then passes the same value to
 * the blocker service's password-protection setter.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun DashboardViewModel.persistLongPasswordProtection(value: Boolean) {
    AppPreferenceUseCase.longPasswordProtection = value
    OnBlockerService.setPasswordProtectionEnabled(value)
}
