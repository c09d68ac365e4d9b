/*
 * Wraps the block screen's custom-message repository, reading on Dispatchers.IO so callers can
 * suspend from the main thread, while writes run synchronously on the caller's thread.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.usecase

import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo.SetCustomMessageForBlockScreenRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCustomMessageForBlockScreenUseCase(
    private val setCustomMessageForBlockScreenRepo: SetCustomMessageForBlockScreenRepo,
) {
    suspend fun getCustomMessageForBlockScreen(): String = withContext(Dispatchers.IO) {
        setCustomMessageForBlockScreenRepo.getCustomMessageForBlockScreen()
    }

    /**
     * Unlike the read, this is not moved off the calling thread.
     */
    fun setCustomMessageForBlockScreen(custom: String) {
        setCustomMessageForBlockScreenRepo.setCustomMessageForBlockScreen(custom)
    }
}
