package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.Response
import com.obmefen.blocker.rest_api.data.model.SetGoogleAccessTokenBodyParameters
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CrashReporter

private const val TAG = "API_CALLED"

class ApiResponse {

    /**
     * Returns true only when the server answers with status 200. Any other status, or any
     * exception, gives false, so callers cannot tell a rejected request from a network failure.
     */
    suspend fun saveUserStreakUpData(parameters: StreakUpDataUpdateModel): Boolean {
        // The call runs on Dispatchers.IO, so callers may start it from the main thread without
        // blocking it.
        return withContext(Dispatchers.IO) {
            var isCreated = false
            try {

                val response = cloudFunctionsApiService.saveUserStreakUpData(parameters)
                response.message
                if (response.status == 200L) {
                    isCreated = true
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // The key under TAG names the failing call. It is set before recordException so
                // the recorded report can carry it.
                CrashReporter.getInstance().setCustomKey(TAG, "saveUserStreakUpData")
                CrashReporter.getInstance().recordException(e)

            }
            isCreated
        }
    }

    suspend fun saveUserStreakStartedTime(parameters: StreakModel): Boolean {
        return withContext(Dispatchers.IO) {
            var isCreated = false
            try {

                val response = cloudFunctionsApiService.saveUserStreakStartedTime(parameters)
                response.message
                if (response.status == 200L) {
                    isCreated = true
                }

            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey(TAG, "saveUserStreakStartedTime")
                CrashReporter.getInstance().recordException(e)

            }
            isCreated
        }
    }

    suspend fun setLifetimeAccess(parameters: SetLifetimeAccessBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            try {
                val response = cloudFunctionsApiService.setLifetimeAccess(parameters)
                response.toString()
                if (response.status == 200L) {
                    result = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey(TAG, "setLifetimeAccess")
                CrashReporter.getInstance().recordException(e)
            }
            result
        }
    }

    suspend fun sendPreventUninstallData(parameters: OtpAndPasswordParameters): Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            try {

                val response = cloudFunctionsApiService.sendPreventUninstallData(parameters)
                if (response.status == 200L) {
                    response.message
                    result = true
                }

            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey(TAG, "sendPreventUninstallData")
                CrashReporter.getInstance().recordException(e)
            }

            result
        }
    }

    /**
     * Both a false success flag and an exception give Response(false, ""), so the server's message
     * is dropped. This method sends nothing to CrashReporter.
     */
    suspend fun sendFeedbackEmail(feedbackEmailBody: FeedbackEmailBody): Response {

        return withContext(Dispatchers.IO) {
            try {

                val response = cloudFunctionsApiService.sendFeedbackEmail(feedbackEmailBody)
                if (response.success) {
                    response
                } else {
                    Response(false, "")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Response(false, "")
            }
        }
    }

    /**
     * The server response is returned as is. On an exception, status 0 marks a local failure, and
     * the message is the exception's own, or "Error" when that is null.
     */
    suspend fun sendAllPlatformLinks(parameters: AllPlatformLinksRequest): CloudFunctionResponse {

        return withContext(Dispatchers.IO) {
            try {

                cloudFunctionsApiService.sendAllPlatformLinks(parameters)

            } catch (e: Exception) {
                e.printStackTrace()
                CloudFunctionResponse(0, e.message ?: "Error")
            }
        }
    }

    /**
     * On an exception, status is 0 with the fixed message "Error", and the exception's message is
     * not passed on.
     */
    suspend fun sendWelcomeEmail(parameters: LoginModal): CloudFunctionResponse {

        return withContext(Dispatchers.IO) {
            try {

                val response = cloudFunctionsApiService.sendWelcomeEmail(parameters)
                response.toString()
                response.status
                response

            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                CloudFunctionResponse(0, "Error")
            }
        }
    }

    /**
     * There is no try/catch here, so network and parsing exceptions reach the caller, which must
     * handle them.
     */
    suspend fun setAccountabilityPartnerStatus(body: AccountabilityPartnerStatusBody): CloudFunctionResponse {
        return withContext(Dispatchers.IO) {
            cloudFunctionsApiService.accountabilityPartnerStatusRequest(body)
        }
    }

    /**
     * Same contract as the other Boolean calls: true only for status 200, and false on any other
     * status or exception.
     */
    suspend fun setGoogleAccessToken(parameters: SetGoogleAccessTokenBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            var result: Boolean = false
            try {
                val response = cloudFunctionsApiService.setGoogleAccessToken(parameters)
                if (response.status == 200L) {
                    result = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey(TAG, "setGoogleAccessToken")
                CrashReporter.getInstance().recordException(e)
            }
            result
        }
    }
}
