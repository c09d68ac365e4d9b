/*
 * Saves the isFemale flag under the isAiSemiNudeBlockingEnabled boolean preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setFemaleAIBlockEnabled(isFemale: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("isAiSemiNudeBlockingEnabled", isFemale)
}
