/*
 * Wraps BlockNewlyInstalledAppsRepo for callers and forwards each call unchanged. The two reads
 * suspend on the IO dispatcher until the repository returns, while the three writes launch a new
 * IO coroutine and return its Job.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.usecases

import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class BlockNewlyInstalledAppsUseCases(
    private val blockNewlyInstalledAppsRepo: BlockNewlyInstalledAppsRepo,
) {

    suspend fun blockNewlyInstalledAppsStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            blockNewlyInstalledAppsRepo.blockNewlyInstalledAppsStatus()
        }
    }

    suspend fun getAppsListFromSharedPreference() =
        run {
            withContext(Dispatchers.IO) {
                blockNewlyInstalledAppsRepo.getAppsListFromSharedPreference()
            }
        }

    /**
     * The returned Job finishes once the repository call returns, but the repository saves in its
     * own detached coroutine, so joining this Job does not mean the value is stored yet.
     */
    fun setAppsListToSharedPreference(list: List<String>) =
        run {
            CoroutineScope(Dispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.setAppsListToSharedPreference(list)
            }
        }

    fun startBlockNewlyInstalledApps() =
        run {
            CoroutineScope(Dispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.startBlockNewlyInstalledApps()
            }
        }

    fun stopBlockNewlyInstalledApps() =
        run {
            CoroutineScope(Dispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.stopBlockNewlyInstalledApps()
            }
        }
}
