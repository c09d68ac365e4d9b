package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class ResendUnlockCodeUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        itemName: String
    ): UnlockCodeResponse {
        // Sends only user and item under the "resend" action. The contact and delivery fields
        // accepted by "request" are left unset.
        val request = UnlockCodeRequest(
            action = "resend",
            uid = userId,
            itemName = itemName
        )
        
        return repository.unlockCode(request)
    }
}
