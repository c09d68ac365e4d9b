package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.OtpResponse
import com.obmefen.blocker.rest_api.data.model.PasswordResponse
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.model.SyncItemResponse
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import unnamed.ErrorLogger

/**
 * Wraps all cloud function callers and exposes suspend functions
 * executed on the IO dispatcher.
 */
class ApiResponse {

    // Service backed by an HTTP client configured with timeouts for API interactions
    private val cloudFunctionsApiService: CloudFunctionApiService by lazy {
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())

        val okHttpClient = builder.connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        CloudFunctionsServiceHandler.create(okHttpClient)
    }

    suspend fun triggerChromeExtensionInstallEmail(chromeModel: ChromeExtensionModel): CloudFunctionResponse {

        return withContext(Dispatchers.IO) {
            try {
                val response =
                    cloudFunctionsApiService.triggerChromeExtensionInstallEmail(chromeModel)
                response.toString()
                response.status

                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                CloudFunctionResponse(202L, "")
            }
        }
    }

    suspend fun triggerOTPAndGetOTP(params: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.triggerOTPAndGetOTP(params)
                if (response.status == 200L) response.otp.toString()
                else randomFallbackCode()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "triggerOTPAndGetOTP")
                ErrorLogger.get().recordException(e)
                randomFallbackCode()
            }
        }
    }

    suspend fun triggerPasswordAndGetPassword(params: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.triggerPasswordAndGetPassword(params)
                if (response.status == 200L) response.password.toString()
                else randomFallbackCode()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "triggerPasswordAndGetPassword")
                ErrorLogger.get().recordException(e)
                randomFallbackCode()
            }
        }
    }

    private fun randomFallbackCode(): String =
        String.format(Locale.US, "%06d", SecureRandom().nextInt(1_000_000))

    suspend fun unlockCode(params: UnlockCodeRequest): UnlockCodeResponse {
        return withContext(Dispatchers.IO) {
            this@ApiResponse.cloudFunctionsApiService.unlockCode(params)
        }
    }

    suspend fun updateCurrentStreak(params: UpdateCurrentStreak): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.updateCurrentStreak(params)
                response.message.toString()
                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "updateCurrentStreak")
                ErrorLogger.get().recordException(e)
                false
            }
        }
    }

    suspend fun updateSecondaryPassword(params: CheckSecondaryPasswordParameters): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.updateSecondaryPassword(params)
                response.message.toString()
                response.status

                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "updateSecondaryPassword")
                ErrorLogger.get().recordException(e)
                false
            }
        }
    }

    suspend fun updateSyncItemToServer(params: SyncItemBodyParameters): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.updateSyncItemsToServer(params)
                if (response.status == 200) response.message.toString()
                else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "updateSyncItemToServer")
                ErrorLogger.get().recordException(e)
                ""
            }
        }
    }


    suspend fun votePollPost(votePollBodyModel: VotePollBodyModel): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.votePoll(votePollBodyModel)
                response.message.toString()
                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.get().setKey("API_CALLED", "votePollPost")
                ErrorLogger.get().recordException(e)
                false
            }
        }
    }

}
