/*
 * Passes prevent-uninstall status reads and writes through to PreventUninstallRepo, moving each
 * call onto the IO dispatcher.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain.usecase

import com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo.PreventUninstallRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreventUninstallUseCase(
    private val preventUninstallRepo: PreventUninstallRepo
) {

    suspend fun preventUninstallStatus() =
        withContext(Dispatchers.IO) {
            preventUninstallRepo.getPreventUninstallStatus()
        }

    /**
     * The returned Job can be joined, but with PreventUninstallRepoImpl it finishes once the repo
     * has launched its own save, not when the value is stored.
     */
    fun setPreventUninstallStatus(status:Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch{
            preventUninstallRepo.setPreventUninstallStatus(status)
        }
    }

}
