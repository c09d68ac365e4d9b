package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class CancelAllUnlockRequestsUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        platform: String = "android"
    ): UnlockCodeResponse {
        // The "stop" task names only the user and platform, with no deviceID, unlike the
        // device-specific "cancel" task.
        val request = UnlockCodeRequest(
            task = "stop",
            userID = userId,
            platform = platform
        )
        
        return repository.unlockCode(request)
    }
}
