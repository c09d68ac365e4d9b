/*
 * Saves the sit-in-silence photo link under key "sit_in_silence", which has no "photo" or "link"
 * suffix.
 */
package com.obmefen.blocker.app_preferences

suspend fun setSitInSilencePhotoLink (
    value: String
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "sit_in_silence", value
    )
}
