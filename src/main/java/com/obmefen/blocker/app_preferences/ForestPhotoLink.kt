/*
 * Reads the stored forest photo link on the Default dispatcher, with an empty string as the
 * default.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppPreferenceUseCase.Companion.getForestPhotoLink() = withContext(Dispatchers.Default) {
    sharedPreferenceUseCases.getString("forest_photo_link", "")
}
