/*
 * Reads the stored rain photo link on the Default dispatcher, with an empty string as the default.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppPreferenceUseCase.Companion.getRainPhotoLink() = withContext(Dispatchers.Default) {
    sharedPreferenceUseCases.getString("rain_photo_link", "")
}
