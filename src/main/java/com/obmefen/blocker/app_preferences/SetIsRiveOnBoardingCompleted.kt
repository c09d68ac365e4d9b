/*
 * Stores the Rive onboarding completion flag as a Boolean under its preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsRiveOnBoardingCompleted(
    value: Boolean,
) {

    sharedPreferenceUseCases.saveBoolean("is_rive_onboarding_done", value)

}
