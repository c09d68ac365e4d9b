package com.obmefen.blocker.dashboard.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.server.ApiResponse

/**
 * Forwards every argument, nulls included, to ApiResponse unchanged.
 */
class CheckIsNewUserUseCase(private val apiResponse: ApiResponse) {
    /**
     * deviceId and token default to null, so callers may pass only userId.
     */
    suspend fun execute(userId: String?, deviceId: String? = null, token: String? = null): IsNewUserResponse {
        return apiResponse.isNewUser(userId, deviceId, token)
    }

    suspend fun checkStatus(userId: String?, deviceId: String?): IsNewUserResponse {
        return apiResponse.checkUserStatus(userId, deviceId)
    }

    suspend fun setSeen(userId: String?, deviceId: String?, token: String?): IsNewUserResponse {
        return apiResponse.setSeenForNewUser(userId, deviceId, token)
    }
}
