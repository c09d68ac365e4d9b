/*
 * Saves value as a Boolean under the is_user_subscribed key through saveBoolean.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsUserSubscribed(value: Boolean) {
    sharedPreferenceUseCases.saveBoolean("is_user_subscribed", value)
}
