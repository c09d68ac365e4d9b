package com.obmefen.blocker.app_preferences

/**
 * Stores the string under the "underwater_photo_link" key through
 * sharedPreferenceUseCases.saveString.
 */
internal suspend fun setUnderwaterPhotoLink(value: String) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString("underwater_photo_link", value)
}
