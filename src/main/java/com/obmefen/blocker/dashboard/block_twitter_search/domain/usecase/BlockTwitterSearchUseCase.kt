/*
 * Passes status reads and start or stop requests through to the repository, running each on the IO
 * dispatcher.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain.usecase

import com.obmefen.blocker.dashboard.block_twitter_search.domain.repo.BlockTwitterSearchRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockTwitterSearchUseCase(private val blockTwitterSearchRepo: BlockTwitterSearchRepo) {

    suspend fun blockTwitterSearchStatus() = withContext(Dispatchers.IO) {
        blockTwitterSearchRepo.blockTwitterSearchStatus()
    }

    /**
     * With BlockTwitterSearchRepoImpl, this Job ends once that repo launches its own write
     * coroutine, so joining it does not wait for the flag to be saved.
     */
    fun startBlockTwitterSearch(): Job = CoroutineScope(Dispatchers.IO).launch {
        blockTwitterSearchRepo.startBlockTwitterSearch()
    }

    fun stopBlockTwitterSearch(): Job = CoroutineScope(Dispatchers.IO).launch {
        blockTwitterSearchRepo.stopBlockTwitterSearch()
    }
}
