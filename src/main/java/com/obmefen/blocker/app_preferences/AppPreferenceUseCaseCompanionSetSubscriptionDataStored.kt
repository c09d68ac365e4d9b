/*
 * Stores the Boolean under the "if_subscribtion_data_stored" key through
 * sharedPreferenceUseCases.saveBoolean.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setSubscriptionDataStored(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("if_subscribtion_data_stored", value)
}
