/*
 * Contract for the reels block: start, stop and a suspending status read.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo

interface BlockInstaFacebookReelsRepo {
    suspend fun blockInstaFacebookReelsStatus(): Boolean

    fun startBlockInstaFacebookReels()

    fun stopBlockInstaFacebookReels()
}
