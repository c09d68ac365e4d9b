/*
 * Saves the profile image name string under key "user_profile_image" through the shared preference
 * use cases.
 */
package com.obmefen.blocker.app_preferences

suspend fun setProfileImage (
    name: String
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "user_profile_image", name
    )
}
