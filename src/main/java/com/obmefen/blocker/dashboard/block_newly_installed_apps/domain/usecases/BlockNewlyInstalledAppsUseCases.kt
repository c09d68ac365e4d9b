package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.usecases

import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers

class BlockNewlyInstalledAppsUseCases(
    private val blockNewlyInstalledAppsRepo: BlockNewlyInstalledAppsRepo,
) {

    /**
     * Returns false when the flag was never saved.
     */
    suspend fun blockNewlyInstalledAppsStatus(): Boolean {
        return withContext(CoroutineDispatchers.IO) {
            blockNewlyInstalledAppsRepo.blockNewlyInstalledAppsStatus()
        }
    }

    fun getAppsListFromSharedPreference() =
        run {
            CoroutineScope(CoroutineDispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.getAppsListFromSharedPreference()
            }
        }

    /**
     * The returned Job completes once the repo call returns, but that call only launches the
     * write, so joining it does not mean the value is saved.
     */
    fun setAppsListToSharedPreference(list: List<String>) =
        run {
            CoroutineScope(CoroutineDispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.setAppsListToSharedPreference(list)
            }
        }

    fun startBlockNewlyInstalledApps() =
        run {
            CoroutineScope(CoroutineDispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.startBlockNewlyInstalledApps()
            }
        }

    fun stopBlockNewlyInstalledApps() =
        run {
            CoroutineScope(CoroutineDispatchers.IO).launch {
                blockNewlyInstalledAppsRepo.stopBlockNewlyInstalledApps()
            }
        }
}
