package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class GetBotPlatformsUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        platform: String = "android"
    ): UnlockCodeResponse {
        // Only task, user and platform are set. The reply arrives in the same UnlockCodeResponse
        // type every other task here returns.
        val request = UnlockCodeRequest(
            task = "platforms",
            userID = userId,
            platform = platform
        )
        
        return repository.unlockCode(request)
    }
}
