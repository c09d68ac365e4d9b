/*
 * Returns the saved camp fire photo link, or empty if unset.
 */
package com.obmefen.blocker.app_preferences

suspend fun getCampFirePhotoLink() = AppPreferenceUseCase.sharedPreferenceUseCases.getString(
    "camp_fire_photo_link",
    ""
)
