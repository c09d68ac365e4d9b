/*
 * Saves the in-app browsing dialog flag to preferences, then copies it onto OnBlockerService. The
 * field is updated only after the suspending save returns, so both hold the same value.
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.OnBlockerService

suspend fun AppPreferenceUseCase.Companion.setIsInAppBrowsingDisabledFromDialog(
    value: Boolean,
) {
    sharedPreferenceUseCases.saveBoolean("is_in_app_browsing_disabled_from_dialog", value)
    OnBlockerService.isInAppBrowsingDisabledFromDialog=value
}
