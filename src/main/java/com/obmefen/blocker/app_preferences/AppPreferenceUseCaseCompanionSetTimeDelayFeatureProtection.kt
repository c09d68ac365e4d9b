/*
 * Stores the Boolean under "time_delay_feature_disable_protection" through
 * sharedPreferenceUseCases.saveBoolean, and can only be called from a coroutine.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setTimeDelayFeatureProtection(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "time_delay_feature_disable_protection", value
    )
}
