package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class GetBotPlatformsUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String
    ): UnlockCodeResponse {
        // Only action and user are set. The reply arrives in the same UnlockCodeResponse type
        // every other action here returns.
        val request = UnlockCodeRequest(
            action = "platforms",
            uid = userId
        )
        
        return repository.unlockCode(request)
    }
}
