/*
 * Forwards Snapchat search blocking status, start and stop to the repo, running each on the IO
 * dispatcher.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain.usecase

import com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo.BlockSnapchatSearchRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockSnapSearchUseCase (
    private val blockSnapSearchRepo: BlockSnapchatSearchRepo
) {
    suspend fun blockSnapSearchStatus(): Boolean = withContext(Dispatchers.IO) { blockSnapSearchRepo.blockSnapchatSearchStatus() }
    /**
     * Each call creates a new scope that is not kept and returns the launched Job.
     */
    fun startBlockSnapSearch() = CoroutineScope(Dispatchers.IO).launch { blockSnapSearchRepo.startBlockSnapchatSearch() }
    fun stopBlockSnapSearch() = CoroutineScope(Dispatchers.IO).launch { blockSnapSearchRepo.stopBlockSnapchatSearch() }
}
