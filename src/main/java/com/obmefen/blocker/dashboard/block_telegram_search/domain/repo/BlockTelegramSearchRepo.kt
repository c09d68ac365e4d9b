/*
 * Contract for checking, starting and stopping the Telegram search block, with status suspending.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain.repo

interface BlockTelegramSearchRepo {
    suspend fun blockTelegramSearchStatus(): Boolean

    fun startBlockTelegramSearch()

    fun stopBlockTelegramSearch()
}
