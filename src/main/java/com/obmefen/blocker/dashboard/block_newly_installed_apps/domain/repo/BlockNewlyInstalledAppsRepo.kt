/*
 * Contract for the newly-installed-apps block: start, stop, a suspending status read, and a string
 * list read and written.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo

interface BlockNewlyInstalledAppsRepo {
    suspend fun blockNewlyInstalledAppsStatus(): Boolean

    suspend fun getAppsListFromSharedPreference(): List<String>

    fun setAppsListToSharedPreference(appsList: List<String>)

    fun startBlockNewlyInstalledApps()

    fun stopBlockNewlyInstalledApps()
}
