/*
 * Saves the password-protection flag to app preferences first, then enables or disables password
 * protection in the blocker service.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun DashboardViewModel.persistPasswordProtection(value: Boolean) {
    AppPreferenceUseCase.passwordProtection = value
    OnBlockerService.setPasswordProtectionEnabled(value)
}
