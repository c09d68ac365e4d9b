package com.obmefen.blocker.blocker_bot.domain.use_cases

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

class StartBotUseCase(
    private val repository: UnlockCodeRepository
) {
    /**
     * Enrols the user (or changes the delay): the wait, the mascot's name and the e-mail the codes
     * are delivered to.
     */
    suspend fun execute(
        userId: String,
        delayMinutes: Int,
        email: String? = null,
        characterName: String? = null,
        language: String? = null
    ): UnlockCodeResponse {
        val request = UnlockCodeRequest(
            action = "start",
            uid = userId,
            waitMinutes = delayMinutes,
            email = email,
            mascotName = characterName,
            language = language
        )
        
        return repository.unlockCode(request)
    }
}
