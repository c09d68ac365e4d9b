/*
 * Keeps the on/off switch for blocking newly installed browsers and a list of browser strings in
 * shared preferences under two keys. Reads suspend on the IO dispatcher and return false or an
 * empty list when nothing is saved. Writes launch a coroutine in a new IO scope and return at
 * once, so a read right after a write may still see the old value.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo

import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockNewlyInstalledBrowserRepoImpl : BlockNewlyInstalledBrowserRepo {

    /**
     * Resolved from Koin lazily, on first use.
     */
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override suspend fun blockNewlyInstalledBrowserStatus(): Boolean =
        withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getBoolean("block_newly_installed_browser", false)
        }

    override suspend fun getBrowserListFromSharedPreference(): List<String> =
        withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getSetString(
                "block_newly_installed_browsers_list",
                emptySet()
            ).toList()
        }


    override fun setBrowserListToSharedPreference(list: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Saved as a set, so duplicate names collapse and the list order is not kept when it
            // is read back.
            sharedPreferenceUseCases.saveSetString("block_newly_installed_browsers_list", list.toSet())
        }
    }

    override fun startBlockNewlyInstalledBrowser() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_newly_installed_browser", true)
        }

    }

    override fun stopBlockNewlyInstalledBrowser() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPreferenceUseCases.saveBoolean("block_newly_installed_browser", false)
        }
    }
}
