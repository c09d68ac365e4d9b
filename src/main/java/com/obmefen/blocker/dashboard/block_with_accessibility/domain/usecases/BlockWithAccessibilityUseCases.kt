/*
 * Delegates each call to the constructor-supplied BlockWithAccessibilityRepo. The status read
 * moves to the IO dispatcher and suspends until the repo returns the flag. Start and stop launch
 * the repo call in a new IO coroutine and return at once; the repo call then starts its own
 * coroutine for the write, so neither layer waits for it to finish.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain.usecases

import com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo.BlockWithAccessibilityRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockWithAccessibilityUseCases(
    private val blockWithAccessibilityRepo: BlockWithAccessibilityRepo
) {
    suspend fun blockWithAccessibilityStatus()=withContext(Dispatchers.IO){
        blockWithAccessibilityRepo.blockWithAccessibilityStatus()
    }
    fun startBlockWithAccessibility() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            blockWithAccessibilityRepo.startBlockWithAccessibility()
        }
    }
    fun stopBlockWithAccessibility() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            blockWithAccessibilityRepo.stopBlockWithAccessibility()
        }
    }
}
