package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class ResendUnlockCodeUseCase(
    private val repository: UnlockCodeRepository
) {
    suspend fun execute(
        userId: String,
        deviceId: String,
        platform: String = "android"
    ): UnlockCodeResponse {
        // Sends only user, device and platform under the "resend" task. The contact and delivery
        // fields accepted by "request" are left unset.
        val request = UnlockCodeRequest(
            task = "resend",
            userID = userId,
            deviceID = deviceId,
            platform = platform
        )
        
        return repository.unlockCode(request)
    }
}
