/*
 * Stores the given string under the "forest_photo_link" preference key, replacing any earlier
 * value.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setForestPhotoLink(
    value: String
) {

    sharedPreferenceUseCases.saveString("forest_photo_link", value)

}
