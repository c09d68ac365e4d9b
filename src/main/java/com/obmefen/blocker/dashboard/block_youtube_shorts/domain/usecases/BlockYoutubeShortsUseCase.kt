/*
 * Forwards the Shorts-blocking flag calls to the repository passed in at construction; the status
 * read suspends on IO and returns the repository's answer.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts.domain.usecases

import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo.BlockYoutubeShortsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockYoutubeShortsUseCase(val blockYoutubeShortsRepo: BlockYoutubeShortsRepo) {
    suspend fun blockYoutubeShortsStatus(): Boolean = withContext(Dispatchers.IO) {
        return@withContext blockYoutubeShortsRepo.blockYoutubeShortsStatus()
    }

    /**
     * Returns before the flag is saved, and the repository launches yet another coroutine, so
     * callers get no completion signal.
     */
    fun startBlockYoutubeShorts() {
        CoroutineScope(Dispatchers.IO).launch {
            blockYoutubeShortsRepo.startBlockYoutubeShorts()
        }
    }

    fun stopBlockYoutubeShorts() {
        CoroutineScope(Dispatchers.IO).launch {
            blockYoutubeShortsRepo.stopBlockYoutubeShorts()
        }
    }
}
