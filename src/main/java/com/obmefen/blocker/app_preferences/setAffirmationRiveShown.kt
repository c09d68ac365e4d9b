/*
 * Saves the given boolean under one fixed preference key through the shared preference use cases.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAffirmationRiveShown(value: Boolean){
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("is_affirmation_rive_shown",value)
}
