package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class StartBotUseCase(
    private val repository: UnlockCodeRepository
) {
    /**
     * mode is required here, while "request" takes it as optional. platform is nullable, unlike in
     * the other use cases, so a caller may pass null explicitly instead of the "android" default.
     */
    suspend fun execute(
        userId: String,
        mode: Int,
        phone: String? = null,
        countryCode: String? = null,
        language: String? = null,
        platform: String? = "android",
        majorOSVersion: String? = null
    ): UnlockCodeResponse {
        val request = UnlockCodeRequest(
            task = "start",
            userID = userId,
            mode = mode,
            phone = phone,
            countryCode = countryCode,
            language = language,
            platform = platform,
            majorOSVersion = majorOSVersion
        )
        
        return repository.unlockCode(request)
    }
}
