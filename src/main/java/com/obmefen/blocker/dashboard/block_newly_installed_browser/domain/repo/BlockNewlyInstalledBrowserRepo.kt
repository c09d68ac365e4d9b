/*
 * Contract for the newly-installed-browser block: start, stop, a suspending status read, and a
 * string list read and written.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo

interface BlockNewlyInstalledBrowserRepo {
    suspend fun blockNewlyInstalledBrowserStatus(): Boolean

    suspend fun getBrowserListFromSharedPreference(): List<String>

    fun setBrowserListToSharedPreference(list: List<String>)

    fun startBlockNewlyInstalledBrowser()

    fun stopBlockNewlyInstalledBrowser()
}
