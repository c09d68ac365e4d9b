/*
 * Returns the saved camp fire music link, or empty if unset.
 */
package com.obmefen.blocker.app_preferences

suspend fun getCampFireMusicLink() = AppPreferenceUseCase.sharedPreferenceUseCases.getString(
    "camp_fire_music_link",
    ""
)
