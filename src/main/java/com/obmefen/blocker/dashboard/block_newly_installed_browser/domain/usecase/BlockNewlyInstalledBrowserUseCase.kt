/*
 * Passes each call through to BlockNewlyInstalledBrowserRepo. Only the status read suspends and
 * returns a value; the other methods launch on a new IO scope and hand back the Job at once.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.usecase

import com.obmefen.blocker.dashboard.block_newly_installed_browser.domain.repo.BlockNewlyInstalledBrowserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockNewlyInstalledBrowserUseCase internal constructor(
    private val blockNewlyInstalledBrowserRepo: BlockNewlyInstalledBrowserRepo

) {
    suspend fun blockNewlyInstalledBrowserStatus(): Boolean = withContext(Dispatchers.IO) {
        blockNewlyInstalledBrowserRepo.blockNewlyInstalledBrowserStatus()
    }

    /**
     * The caller receives the launched Job, so the list read here never reaches it.
     */
    fun getBrowserListFromSharedPreference() = CoroutineScope(Dispatchers.IO).launch {
        blockNewlyInstalledBrowserRepo.getBrowserListFromSharedPreference()
    }

    /**
     * The repository launches its own coroutine as well, so this Job finishing does not mean the
     * save is done.
     */
    fun setBrowserListToSharedPreference(list: List<String>) = CoroutineScope(Dispatchers.IO).launch {
        blockNewlyInstalledBrowserRepo.setBrowserListToSharedPreference(list)
    }

    fun startBlockNewlyInstalledBrowser() = CoroutineScope(Dispatchers.IO).launch {
        blockNewlyInstalledBrowserRepo.startBlockNewlyInstalledBrowser()
    }

    fun stopBlockNewlyInstalledBrowser() = CoroutineScope(Dispatchers.IO).launch {
        blockNewlyInstalledBrowserRepo.stopBlockNewlyInstalledBrowser()
    }


}
