package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class RequestUnlockCodeUseCase(
    private val repository: UnlockCodeRepository
) {
    /**
     * readOnly only reads the item's request status; requestTimer asks for a new code (the wait
     * starts again). The contact fields are forwarded exactly as given.
     */
    suspend fun execute(
        userUid: String,
        itemName: String,
        readOnly: Boolean? = null,
        requestTimer: Boolean? = null,
        username: String? = null,
        emailId: String? = null,
        model: String? = null,
        delayMinutes: Int? = null
    ): UnlockCodeResponse {
        val request = UnlockCodeRequest(
            action = "request",
            uid = userUid,
            itemName = itemName,
            readOnly = readOnly,
            force = requestTimer,
            mascotName = username,
            email = emailId,
            deviceName = model,
            deviceType = "android",
            waitMinutes = delayMinutes
        )
        
        return repository.unlockCode(request)
    }
}
