/*
 * Records a Boolean flag under the one_app_comparison_screen_shown preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setOneAppComparisonShown(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "one_app_comparison_screen_shown",
        value
    )
}
