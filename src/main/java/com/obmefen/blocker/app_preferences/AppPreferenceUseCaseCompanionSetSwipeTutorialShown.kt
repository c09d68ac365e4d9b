/*
 * Stores the shown flag under "is_swipe_tutorial_shown" through
 * sharedPreferenceUseCases.saveBoolean.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setSwipeTutorialShown(shown: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("is_swipe_tutorial_shown", shown)
}
