/*
 * Stores the Boolean under "too_easy_to_disabled_feature_disabled" through
 * sharedPreferenceUseCases.saveBoolean, and can only be called from a coroutine.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setTooEasyDisableDialogShowingDisabled(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "too_easy_to_disabled_feature_disabled", value
    )
}
