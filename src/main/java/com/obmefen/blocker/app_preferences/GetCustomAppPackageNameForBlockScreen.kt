/*
 * Returns the custom app chosen for the block screen, defaulting to the localized not-set label.
 */
package com.obmefen.blocker.app_preferences

import com.blocking.sites.R

suspend fun getCustomAppPackageNameForBlockScreen() =
    AppPreferenceUseCase.sharedPreferenceUseCases.getString(
        "set_custom_app",
        AppPreferenceUseCase.appContext.getString(R.string.setting_activity_not_set)
    )
