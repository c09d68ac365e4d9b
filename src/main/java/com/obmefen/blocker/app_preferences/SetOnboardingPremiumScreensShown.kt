/*
 * Records a Boolean flag under the onboarding_premium_screens_shown preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setOnboardingPremiumScreensShown(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "onboarding_premium_screens_shown", value
    )
}
