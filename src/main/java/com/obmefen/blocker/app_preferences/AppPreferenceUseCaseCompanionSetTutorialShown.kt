/*
 * Stores the Boolean under the "tutorial_shown" key through sharedPreferenceUseCases.saveBoolean.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setTutorialShown(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("tutorial_shown", value)
}
