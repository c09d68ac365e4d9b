package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class RequestUnlockCodeUseCase(
    private val repository: UnlockCodeRepository
) {
    /**
     * The delivery flags and contact fields are independent nullable arguments, forwarded exactly
     * as given. Any pairing of sendSMS with phone, or sendEmail with email, is left to the caller.
     */
    suspend fun execute(
        userId: String,
        deviceId: String,
        platform: String = "android",
        email: String? = null,
        sendSMS: Boolean? = null,
        sendEmail: Boolean? = null,
        countryCode: String? = null,
        phone: String? = null,
        language: String? = null,
        mode: Int? = null
    ): UnlockCodeResponse {
        val request = UnlockCodeRequest(
            task = "request",
            userID = userId,
            platform = platform,
            deviceID = deviceId,
            email = email,
            sendSMS = sendSMS,
            sendEmail = sendEmail,
            countryCode = countryCode,
            phone = phone,
            language = language,
            mode = mode
        )
        
        return repository.unlockCode(request)
    }
}
