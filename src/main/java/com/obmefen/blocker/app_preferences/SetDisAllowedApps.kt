/*
 * Saves the given package names as a string list under the allowedVPN key.
 */
package com.obmefen.blocker.app_preferences

suspend fun setDisAllowedApps(packageLists: List<String>) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveStringList("allowedVPN", packageLists)
}
