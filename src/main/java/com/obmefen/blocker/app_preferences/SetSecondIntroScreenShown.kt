/*
 * Saves the second-intro-shown flag under key "IsSecondIntroScreenShown"; the key starts with a
 * capital letter.
 */
package com.obmefen.blocker.app_preferences

suspend fun setSecondIntroScreenShown (
    value: Boolean
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "IsSecondIntroScreenShown", value
    )
}
