package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class CancelUnlockRequestUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        deviceId: String,
        platform: String = "android",
        errorMessage: String? = null
    ): UnlockCodeResponse {
        // The "cancel" task carries the device alongside the user. errorMessage is passed through
        // unchanged and stays null when the caller gives none.
        val request = UnlockCodeRequest(
            task = "cancel",
            userID = userId,
            deviceID = deviceId,
            errorMessage = errorMessage,
            platform = platform
        )
        
        return repository.unlockCode(request)
    }
}
