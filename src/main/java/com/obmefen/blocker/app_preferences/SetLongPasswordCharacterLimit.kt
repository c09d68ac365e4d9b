package com.obmefen.blocker.app_preferences

/**
 * Saves the long password character limit.
 */
suspend fun setLongPasswordCharacterLimit(limit: Int) {
    // The limit is stored as given, with no range check here.
    AppPreferenceUseCase.sharedPreferenceUseCases.saveInt("long_password_character_limit", limit)
}
