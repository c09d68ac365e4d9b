/*
 * Contract for the block screen's message: a suspending read and a plain write.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo

interface SetCustomMessageForBlockScreenRepo {
    suspend fun getCustomMessageForBlockScreen(): String

    fun setCustomMessageForBlockScreen(message: String)
}
