/*
 * Contract for checking, starting and stopping the Snapchat search block, with status suspending.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo

interface BlockSnapchatSearchRepo {
    suspend fun blockSnapchatSearchStatus(): Boolean

    fun startBlockSnapchatSearch()

    fun stopBlockSnapchatSearch()
}
