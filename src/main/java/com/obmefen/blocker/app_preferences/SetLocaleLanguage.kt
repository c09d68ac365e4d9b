/*
 * Persists a language value and its position as two separate preference writes, string first.
 */
package com.obmefen.blocker.app_preferences

suspend fun setLocaleLanguage(
    value: String,
    position: Int
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "app_language",
        value
    )
    AppPreferenceUseCase.sharedPreferenceUseCases.saveInt(
        "app_language_position",
        position
    )
}
