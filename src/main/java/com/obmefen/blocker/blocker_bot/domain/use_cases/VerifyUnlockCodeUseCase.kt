/*
 * Sends a "verify" request with a user, an item and a code through the repository and returns the
 * reply as received.
 */
package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class VerifyUnlockCodeUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        itemName: String,
        code: String
    ): UnlockCodeResponse {
        // The code is sent exactly as given, without trimming or format checks, so any verdict on
        // it comes back in the response.
        val request = UnlockCodeRequest(
            action = "verify",
            uid = userId,
            itemName = itemName,
            code = code
        )
        
        return repository.unlockCode(request)
    }
}
