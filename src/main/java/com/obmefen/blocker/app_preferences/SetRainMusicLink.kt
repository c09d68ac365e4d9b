/*
 * Saves the rain music link string under key "rain_music_link" through the shared preference use
 * cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setRainMusicLink (
    value: String
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "rain_music_link", value
    )
}
