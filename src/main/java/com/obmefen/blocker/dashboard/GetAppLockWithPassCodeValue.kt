/*
 * Copies the app-lock passcode preference into the dashboard model's isAppLockEnabled value.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

fun getAppLockWithPassCodeValue(model: DashboardViewModel) = with(model) {
    // The preference is read anew on every call, so calling again picks up later changes.
    isAppLockEnabled.value = AppPreferenceUseCase.getAppLockWithPassCodeValue()
}
