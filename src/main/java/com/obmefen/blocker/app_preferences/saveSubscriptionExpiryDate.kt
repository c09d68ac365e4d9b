/*
 * Stores the expiry date as a plain string under one fixed key, with no date parsing here.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun saveSubscriptionExpiryDate(expiryDate: String) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "subscription_expiry_date",
        expiryDate
    )
}
