/*
 * Reads, on the Default dispatcher, the string list that TinyDB holds under the key
 * "Block_newly_installed_apps_list".
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.utils.TinyDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppPreferenceUseCase.Companion.getListOfAlreadyInstalledAppsForBlockNewlyInstalledApps() = withContext(Dispatchers.Default) {
    TinyDB().getListString("Block_newly_installed_apps_list")
}
