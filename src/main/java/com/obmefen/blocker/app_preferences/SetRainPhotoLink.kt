/*
 * Saves the rain photo link string under key "rain_photo_link" through the shared preference use
 * cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setRainPhotoLink (
    value: String
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "rain_photo_link", value
    )
}
