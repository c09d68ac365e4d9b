package com.obmefen.blocker.app_preferences

/**
 * Stores the string under the "user_id_for_gmail_login" key through
 * sharedPreferenceUseCases.saveString.
 */
internal suspend fun setUserIdForGmailLogin(value: String) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString("user_id_for_gmail_login", value)
}
