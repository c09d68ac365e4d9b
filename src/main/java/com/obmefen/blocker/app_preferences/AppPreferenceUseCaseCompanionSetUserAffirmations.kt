package com.obmefen.blocker.app_preferences

/**
 * Passes the whole list to sharedPreferenceUseCases.saveStringList under "user_affirmations_list".
 */
internal suspend fun setUserAffirmations(list: List<String>) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveStringList("user_affirmations_list", list)
}
