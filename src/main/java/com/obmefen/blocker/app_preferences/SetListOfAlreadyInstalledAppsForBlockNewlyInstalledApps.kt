/*
 * Writes list as a string list under Block_newly_installed_apps_list through a new TinyDB
 * instance, not through sharedPreferenceUseCases.
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.utils.TinyDB

suspend fun AppPreferenceUseCase.Companion.setListOfAlreadyInstalledAppsForBlockNewlyInstalledApps(list: ArrayList<String>) {
    TinyDB().putListString("Block_newly_installed_apps_list", list)

}
