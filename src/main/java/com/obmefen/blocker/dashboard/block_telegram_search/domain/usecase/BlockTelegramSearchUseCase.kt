/*
 * Passes Telegram search blocking requests to BlockTelegramSearchRepo, running each call on the IO
 * dispatcher. The status is awaited as a Boolean, while start and stop return a Job from a new
 * scope instead of waiting.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain.usecase

import com.obmefen.blocker.dashboard.block_telegram_search.domain.repo.BlockTelegramSearchRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockTelegramSearchUseCase(
    val blockTelegramSearchRepo: BlockTelegramSearchRepo
) {

    suspend fun blockTelegramSearchStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            blockTelegramSearchRepo.blockTelegramSearchStatus()
        }
    }

    /**
     * With BlockTelegramSearchRepoImpl, this Job can complete before the flag is saved, because
     * that repo only launches the save.
     */
    fun startBlockTelegramSearch(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            blockTelegramSearchRepo.startBlockTelegramSearch()
        }
    }

    fun stopBlockTelegramSearch(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            blockTelegramSearchRepo.stopBlockTelegramSearch()
        }
    }

}
