/*
 * Picks one of two strings for customUrl's j call, based on a stored preference.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun DashboardViewModel.setCustomUrl(valueApp: String, value: String) {
    // True passes valueApp and drops value; false does the reverse.
    if (AppPreferenceUseCase.getIsCustomRedirectIsApp()) {
        customUrl.j(valueApp)
    } else {
        customUrl.j(value)
    }
}
