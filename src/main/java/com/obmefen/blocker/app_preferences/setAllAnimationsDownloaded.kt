/*
 * Records the given boolean under one fixed preference key, so false can be written too.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAllAnimationsDownloaded(set: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean(
        "is_app_animations_downloaded",
        set
    )
}
