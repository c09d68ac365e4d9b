package com.obmefen.blocker.blocker_bot.data.repo

import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse
import com.obmefen.blocker.rest_api.data.server.ApiResponse

/** Sends the bot's requests to the Cloud Function "unlockCode" through ApiResponse. */
class UnlockCodeRepositoryImpl(private val apiResponse: ApiResponse) : UnlockCodeRepository {
    override suspend fun unlockCode(request: UnlockCodeRequest): UnlockCodeResponse = apiResponse.unlockCode(request)
}
