/*
 * Saves the user-admin flag as a Boolean under the "user_admin_blockp" preference key.
 */
package com.obmefen.blocker.app_preferences

suspend fun AppPreferenceUseCase.Companion.setIsUserAdmin(
    value: Boolean
) {
    sharedPreferenceUseCases.saveBoolean("user_admin_blockp", value)
}
