/*
 * Sends a "cancel" request naming one user and one item through the repository's unlockCode call
 * and returns the reply unchanged.
 */
package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class CancelUnlockRequestUseCase(
    private val repository: UnlockCodeRepository
) {
    /**
     * Neither argument is checked here, so empty strings are passed on as they are.
     */
    suspend fun execute(
        userId: String,
        itemName: String
    ): UnlockCodeResponse {
        // The "cancel" action carries the item alongside the user.
        val request = UnlockCodeRequest(
            action = "cancel",
            uid = userId,
            itemName = itemName
        )
        
        return repository.unlockCode(request)
    }
}
