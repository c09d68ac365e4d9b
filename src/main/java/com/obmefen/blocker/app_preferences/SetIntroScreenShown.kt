/*
 * Records whether the intro screen was shown, saved as a Boolean preference.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIntroScreenShown(
    value: Boolean
) {

    sharedPreferenceUseCases.saveBoolean("isIntroScreenShown", value)

}
