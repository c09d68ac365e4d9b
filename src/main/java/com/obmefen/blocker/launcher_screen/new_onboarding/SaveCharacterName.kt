/*
 * Stores the character name chosen during onboarding through the app preference use case.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

suspend fun saveCharacterName(name: String) {
    AppPreferenceUseCase.setCharacterNameWhileOnBoarding(name)
}
