/*
 * Returns the saved forest music link, or empty if unset.
 */
package com.obmefen.blocker.app_preferences

suspend fun getForestMusicLink() = AppPreferenceUseCase.sharedPreferenceUseCases.getString(
    "forest_music_link",
    ""
)
