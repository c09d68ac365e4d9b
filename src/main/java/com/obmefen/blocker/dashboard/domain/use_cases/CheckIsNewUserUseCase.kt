package com.obmefen.blocker.dashboard.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.server.ApiResponse

/**
 * Forwards every argument to ApiResponse unchanged; a failed call answers null.
 */
class CheckIsNewUserUseCase(private val apiResponse: ApiResponse) {
    suspend fun execute(userId: String, deviceId: String, token: String): IsNewUserResponse? {
        return apiResponse.isNewUser(userId, deviceId, token)
    }

    suspend fun checkStatus(userId: String, deviceId: String): IsNewUserResponse? {
        return apiResponse.checkUserStatus(userId, deviceId)
    }

    suspend fun setSeen(userId: String, deviceId: String, token: String): IsNewUserResponse? {
        // ApiResponse takes seen before deviceType: passed by name, as execute passes them.
        return apiResponse.setSeenForNewUser(userId, seen = token, deviceType = deviceId)
    }
}
