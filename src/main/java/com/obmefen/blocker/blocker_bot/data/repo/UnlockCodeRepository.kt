package com.obmefen.blocker.blocker_bot.data.repo

import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse

/** The bot's one server call: every task (start, request, verify, resend, cancel, stop, platforms) goes through it. */
interface UnlockCodeRepository {
    suspend fun unlockCode(request: UnlockCodeRequest): UnlockCodeResponse
}
