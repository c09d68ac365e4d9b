package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters
import com.obmefen.blocker.rest_api.data.model.IsNewUserRequest
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Wraps the cloud function calls so that none of them throws; each failure is logged and turned
 * into a fallback value the caller can check.
 */
class ApiResponse {





    /**
     * Never throws. Any failure becomes a status-500 response carrying the exception message, or
     * "Unknown Error" when there is none.
     */
    suspend fun confirmOTP(parameters: ConfirmOtpParameters): CloudFunctionResponse {
        return try {
            parameters.toString().d("confirmOtpResponse__")
            val response =
                cloudFunctionsApiService.confirmOTP(parameters)
            response.status.toString().d("confirmOtpResponse__")
            response.message.toString().d("confirmOtpResponse__")
            return response
        } catch (e: Exception) {
            e.message.toString().d("confirmOtpResponse__")
            e.printStackTrace()
            CloudFunctionResponse(
                status = 500,
                message = e.message ?: "Unknown Error"
            )
        }
    }


    /**
     * Failures map the same way as in confirmOTP: they come back as status 500 rather than
     * propagating.
     */
    suspend fun setAccountabilityPartnerStatus(
        parameters: AccountabilityPartnerStatusBody,
    ): CloudFunctionResponse {
        return try {
            parameters.toString().d("apiResponseAccShare__")
            val response = cloudFunctionsApiService.setAccountabilityPartnerStatus(
                responseBody = parameters
            )
            response.status.toString().d("apiResponseAccShare__")
            response.message.toString().d("apiResponseAccShare__")
            return response
        } catch (e: Exception) {
            e.message.toString().d("apiResponseAccShare__")
            e.printStackTrace()
            CloudFunctionResponse(
                status = 500,
                message = e.message ?: "Unknown Error"
            )

        }
    }


    /**
     * Returns null on any failure, so callers cannot tell a network error from any other
     * exception.
     */
    suspend fun checkUserStatus(uid: String, deviceType: String): IsNewUserResponse? {
        return try {
            "checkUserServerCall__".d()
            // Opens and closes an "isNewUser" throttle entry before the request and again after
            // it. The catch path closes its entry as failed instead.
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            RequestCallCount2.completeThrottledCall(ob1)
            val call =
                cloudFunctionsApiService.checkIsNewUser(uid, deviceType)
            val ob2 = RequestCallCount2.initiateThrottledCall("isNewUser")
            call.toString().d("checkUserServerCall__")
            RequestCallCount2.completeThrottledCall(ob2)
            return call
        } catch (e: Exception) {
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            e.message.toString().d("checkUserServerCall__")
            RequestCallCount2.completeFailedThrottledCall(ob1)
            e.printStackTrace()
            null
        }
    }


    suspend fun isNewUser(uid: String, deviceType: String, seen: String): IsNewUserResponse? {
        
        return try {
            "checkUserServerCall__".d()
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            RequestCallCount2.completeThrottledCall(ob1)
            val call = cloudFunctionsApiService
                .isNewUser(
                    IsNewUserRequest(
                        uid = uid,
                        deviceType = deviceType,
                        seen = seen
                    )
                )
            val ob2 = RequestCallCount2.initiateThrottledCall("isNewUser")
            call.toString().d("checkUserServerCall__")
            RequestCallCount2.completeThrottledCall(ob2)
            return call
        } catch (e: Exception) {
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            e.message.toString().d("checkUserServerCall__")
            RequestCallCount2.completeFailedThrottledCall(ob1)
            e.printStackTrace()
            null
        }
    }

    suspend fun setSeenForNewUser(
        uid: String,
        seen: String,
        deviceType: String,
    ): IsNewUserResponse? {
        return try {
            "setSeenForNewUserServerCall__".d()
            // This uses the same "isNewUser" key, so seen updates count against the same throttle
            // as the user checks.
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            RequestCallCount2.completeThrottledCall(ob1)
            val call = cloudFunctionsApiService
                .setSeenForNewUser(
                    IsNewUserRequest(
                        uid = uid,
                        deviceType = deviceType,
                        seen = seen
                    )
                )
            val ob2 = RequestCallCount2.initiateThrottledCall("isNewUser")
            call.toString().d("setSeenForNewUserServerCall__")
            RequestCallCount2.completeThrottledCall(ob2)
            return call
        } catch (e: Exception) {
            val ob1 = RequestCallCount2.initiateThrottledCall("isNewUser")
            e.message.toString().d("setSeenForNewUserServerCall__")
            RequestCallCount2.completeFailedThrottledCall(ob1)
            e.printStackTrace()
            null
        }
    }

    suspend fun storeQuestionnaireData(
        parameters: QuizModal
    ): Boolean {
        var success = false
        return try {
            val userUid = parameters.uid
            Gson().toJson(parameters).d("storeQuizDataServerCallRequest__")
            val data = cloudFunctionsApiService
                .storeQuestionnaireData(parameters)
            data.toString().d("storeQuizDataServerCall__")
            // Only an exact status of 200 counts as stored. Any other status, or an exception,
            // yields false.
            if(data.status == 200L){
                success = true
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
            e.message.toString().d("storeQuizDataServerCall__")
            e.localizedMessage.toString().d("storeQuizDataServerCall__")
            success

        }
    }

    // Requests an unlock code; an HTTP error's body is parsed as an UnlockCodeResponse when possible
    suspend fun unlockCode(request: UnlockCodeRequest): UnlockCodeResponse {
        return try {
            val gson = Gson()
            gson.toJson(request).d("unlockCodeRequest__")
            val ob = RequestCallCount2.initiateThrottledCall("UnlockCode")
            RequestCallCount2.completeThrottledCall(ob)
            val response = cloudFunctionsApiService.unlockCode(request)
            response.message.toString().d("unlockCodeResponse__")
            response.data?.status.toString().d("unlockCodeResponse__")
            return response
        } catch (e: HttpException) {
            e.printStackTrace()
            // string() consumes the error body, so it is read once here and the result is reused.
            val errorBody = e.response()?.errorBody()?.string()
            return if (errorBody != null) {
                try {
                    val gson = Gson()
                    // An empty body makes Gson return null. The next line then fails and lands in
                    // the fallback below.
                    val errorResponse = gson.fromJson(errorBody, UnlockCodeResponse::class.java)
                    errorResponse.message.toString().d("unlockCodeResponse__")
                    errorResponse.data?.status.toString().d("unlockCodeResponse__")
                    errorResponse
                } catch (parseException: Exception) {
                    parseException.message.toString().d("unlockCodeParseError__")
                    UnlockCodeResponse(
                        status = false,
                        message = e.message ?: "Something went wrong."
                    )
                }
            } else {
                UnlockCodeResponse(
                    status = false,
                    message = e.message ?: "Something went wrong."
                )
            }
        } catch (e: Exception) {
            e.message.toString().d("unlockCodeExceptionError__")
            e.printStackTrace()
            UnlockCodeResponse(
                status = false,
                message = e.message ?: "Something went wrong. Please try again later."
            )
        }
    }


}
