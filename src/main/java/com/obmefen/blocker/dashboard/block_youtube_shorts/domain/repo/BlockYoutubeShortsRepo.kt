/*
 * Contract for the shorts block: start, stop and a suspending status read.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo

interface BlockYoutubeShortsRepo {
    fun startBlockYoutubeShorts()

    fun stopBlockYoutubeShorts()

    suspend fun blockYoutubeShortsStatus(): Boolean
}
