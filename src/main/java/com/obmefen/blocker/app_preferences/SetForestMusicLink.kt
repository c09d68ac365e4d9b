/*
 * Stores the given string under the "forest_music_link" preference key, replacing any earlier
 * value.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setForestMusicLink(
    value: String,
) {

    sharedPreferenceUseCases.saveString("forest_music_link", value)

}
