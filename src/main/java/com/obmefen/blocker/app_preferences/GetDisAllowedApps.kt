/*
 * Returns the saved VPN app list, which is stored under the key allowedVPN.
 */
package com.obmefen.blocker.app_preferences

suspend fun getDisAllowedApps() = AppPreferenceUseCase.sharedPreferenceUseCases.getStringList(
    "allowedVPN"
)
