/*
 * Sends a "stop" request naming only the user through the repository's unlockCode call and returns
 * the repository's reply unchanged.
 */
package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class CancelAllUnlockRequestsUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String
    ): UnlockCodeResponse {
        // The "stop" action names only the user, unlike the item-specific "cancel" action.
        val request = UnlockCodeRequest(
            action = "stop",
            uid = userId
        )
        
        // Nothing here catches errors, so anything the repository throws reaches the caller.
        return repository.unlockCode(request)
    }
}
