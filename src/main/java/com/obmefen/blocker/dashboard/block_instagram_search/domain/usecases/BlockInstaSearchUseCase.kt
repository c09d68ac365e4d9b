/*
 * Passes status, start and stop requests through to the repository. Status suspends on the IO
 * dispatcher until the flag is read. Start and stop launch a detached IO coroutine and return at
 * once, so a status read made right after may still see the old value.
 */
package com.obmefen.blocker.dashboard.block_instagram_search.domain.usecases

import com.obmefen.blocker.dashboard.block_instagram_search.domain.repo.BlockInstaSearchRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockInstaSearchUseCase(val blockInstaSearchRepo: BlockInstaSearchRepo) {

    suspend fun blockInstaSearchStatus(): Boolean = withContext(Dispatchers.IO) {
        blockInstaSearchRepo.blockInstaSearchStatus()
    }

    fun startBlockInstaSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            blockInstaSearchRepo.startBlockInstaSearch()
        }
    }

    fun stopBlockInstaSearch() {
        CoroutineScope(Dispatchers.IO).launch {
            blockInstaSearchRepo.stopBlockInstaSearch()
        }
    }

}
