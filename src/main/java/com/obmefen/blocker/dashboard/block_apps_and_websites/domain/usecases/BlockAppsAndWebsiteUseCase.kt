/*
 * Passes the blocking status read and the start and stop requests through to the injected
 * repository. The read suspends until the repository answers; start and stop hand off to a new IO
 * coroutine and return at once, so callers get no result or completion signal.
 */
package com.obmefen.blocker.dashboard.block_apps_and_websites.domain.usecases

import com.obmefen.blocker.dashboard.block_apps_and_websites.domain.repo.BlockAppsAndWebsiteRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockAppsAndWebsiteUseCase(
    private val blockAppsAndWebsiteRepo: BlockAppsAndWebsiteRepo
) {
    suspend fun blockAppsAndWebsiteStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            blockAppsAndWebsiteRepo.blockAppsAndWebsiteStatus()
        }
    }

    fun startBlockAppsAndWebsite() {
        CoroutineScope(Dispatchers.IO).launch {
            blockAppsAndWebsiteRepo.startBlockAppsAndWebsite()
        }
    }

    fun stopBlockAppsAndWebsite() {
        CoroutineScope(Dispatchers.IO).launch {
            blockAppsAndWebsiteRepo.stopBlockAppsAndWebsite()
        }
    }
}
