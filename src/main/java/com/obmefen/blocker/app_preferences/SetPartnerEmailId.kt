/*
 * Saves the name argument unchanged under the user_partner_email_id string key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setPartnerEmailId(
    name: String
) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveString(
        "user_partner_email_id",
        name
    )
}
