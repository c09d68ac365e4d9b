/*
 * Contract for checking, starting and stopping the Twitter search block.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain.repo

interface BlockTwitterSearchRepo {
    suspend fun blockTwitterSearchStatus(): Boolean

    fun startBlockTwitterSearch()

    fun stopBlockTwitterSearch()
}
