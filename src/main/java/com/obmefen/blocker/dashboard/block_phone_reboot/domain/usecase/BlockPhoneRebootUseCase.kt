/*
 * Passes the stored flag through a suspend call and triggers start or stop as background jobs.
 */
package com.obmefen.blocker.dashboard.block_phone_reboot.domain.usecase

import com.obmefen.blocker.dashboard.block_phone_reboot.domain.repo.BlockPhoneRebootRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockPhoneRebootUseCase(private val blockPhoneRebootRepo: BlockPhoneRebootRepo) {


    suspend fun blockPhoneRebootStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext blockPhoneRebootRepo.blockPhoneRebootStatus()
        }
    }

    /**
     * The returned Job completes once the repository has queued its save, not when the value is
     * written, because the repository launches its own coroutine.
     */
    fun startBlockPhoneReboot(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            blockPhoneRebootRepo.startBlockPhoneReboot()
        }
    }

    fun stopBlockPhoneReboot(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            blockPhoneRebootRepo.stopBlockPhoneReboot()
        }
    }

}
