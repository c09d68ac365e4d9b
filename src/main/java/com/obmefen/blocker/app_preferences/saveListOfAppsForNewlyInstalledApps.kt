/*
 * Passes the given string list unchanged to the shared preference store under one fixed key.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun saveListOfAppsForNewlyInstalledApps(list: List<String>) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveStringList(
        "list_of_apps_for_block_newly_installed_apps", list
    )
}
