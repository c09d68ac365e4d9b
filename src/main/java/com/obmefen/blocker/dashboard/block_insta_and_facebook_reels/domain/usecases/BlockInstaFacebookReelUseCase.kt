/*
 * Forwards reel-blocking status reads and start/stop requests to the injected repository. Start
 * and stop wrap repository calls that already launch their own coroutines in one more IO
 * coroutine, so callers get no signal when the flag is actually written.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.usecases

import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo.BlockInstaFacebookReelsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockInstaFacebookReelUseCase(private val blockInstaFacebookReelsRepo: BlockInstaFacebookReelsRepo) {

    suspend fun blockInstaFacebookReelsStatus():Boolean{
        // Suspends until the repository returns the stored flag, which is false if start was never
        // called.
        return withContext(Dispatchers.IO){
            blockInstaFacebookReelsRepo.blockInstaFacebookReelsStatus()
        }
    }

    fun startBlockInstaFacebookReels(){
        CoroutineScope(Dispatchers.IO).launch {
            blockInstaFacebookReelsRepo.startBlockInstaFacebookReels()
        }
    }

    fun stopBlockInstaFacebookReels(){
        CoroutineScope(Dispatchers.IO).launch {
            blockInstaFacebookReelsRepo.stopBlockInstaFacebookReels()
        }
    }
}
