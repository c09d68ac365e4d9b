/*
 * Copies the stored string list for newly installed app blocking into a new mutable list on the
 * Default dispatcher.
 */
package com.obmefen.blocker.app_preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppPreferenceUseCase.Companion.getListOfAppsForNewlyInstalledApps() = withContext(Dispatchers.Default) {
    val list = mutableListOf<String>()

    // A failed read is printed and swallowed, so the caller gets an empty list.
    try {
        list.addAll(
            sharedPreferenceUseCases.getStringList(
                "list_of_apps_for_block_newly_installed_apps"
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    list
}
