package com.obmefen.blocker.app_preferences

/**
 * Stores the string under the "underwater_music_link" key through
 * sharedPreferenceUseCases.saveString.
 */
internal suspend fun setUnderwaterMusicLink(value: String) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString("underwater_music_link", value)
}
