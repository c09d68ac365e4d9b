/*
 * Saves value as a Boolean under is_user_entered_promotion_challenge through saveBoolean.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsUserEnteredPromotionChallenge(value: Boolean) {
    sharedPreferenceUseCases.saveBoolean("is_user_entered_promotion_challenge", value)
}
