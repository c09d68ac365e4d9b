/*
 * Contract for checking, starting and stopping the Instagram search block.
 */
package com.obmefen.blocker.dashboard.block_instagram_search.domain.repo

interface BlockInstaSearchRepo {
    suspend fun blockInstaSearchStatus(): Boolean

    fun startBlockInstaSearch()

    fun stopBlockInstaSearch()
}
