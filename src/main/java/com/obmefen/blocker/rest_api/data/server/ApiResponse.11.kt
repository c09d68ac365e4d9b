package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.data.model.UserRecord
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Wraps CloudFunctionApiService so that each call catches its exceptions and turns them into a
 * fallback value (false, a status code or a placeholder response).
 */
class ApiResponse(private val cloudFunctionsApiService: CloudFunctionApiService) {

    suspend fun setPinCode(model: PinCodeModel): CloudFunctionResponse =
        withContext(Dispatchers.IO) {
            val response: CloudFunctionResponse
            try {
                response = cloudFunctionsApiService.setPinCode(model)
                Timber.tag("SET_PIN_RESPONSE").d("$response")
                Timber.tag("SET_PIN_RESPONSE").d("${response.status}")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("SET_PIN_RESPONSE").e(e.message ?: "")
                // A failed call is returned as status 202 with an empty message instead of being
                // thrown, so callers must check the status.
                return@withContext CloudFunctionResponse(
                    status = 202,
                    message = ""
                )
            }
            response
        }

    /**
     * Unlike the other calls, this runs on the caller's dispatcher rather than switching to
     * Dispatchers.IO.
     */
    suspend fun setPinnedPost(pinnedPostModel: PinnedPostModel): Boolean {
        var result = false
        try {
            val response = cloudFunctionsApiService.setPinnedPost(pinnedPostModel)
            // Status is a Long, so it is compared with 200L; any other value, including other 2xx
            // codes, counts as failure.
            if (response.status == 200L) {
                Timber.tag("API_CALLED").d("${response.status}")
                result = true
            } else {
                Timber.tag("API_CALLED").e("${response.status}")
            }
        } catch (e: Exception) {
            Timber.tag("API_CALLED").e(e.message ?: "")
            // The custom key tags the recorded exception with the name of the failing call.
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "setPinnedPost")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return result
    }

    suspend fun setSeenForNewUser(
        userEmail: String,
        deviceId: String,
        seenName: String?
    ): IsNewUserResponse =
        withContext(Dispatchers.IO) {
            // Passes this instance so the helper can make its calls through the same service.
            performSetSeenForNewUser(userEmail, deviceId, seenName, this@ApiResponse)
        }

    suspend fun setUserName(model: LikeModel): Boolean = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.setUserName(model)
            if (response.status == 200L) {
                // The stored user name is only updated after the server confirms with 200, so a
                // rejected or failed call leaves the local value unchanged.
                AppPreferenceUseCase.setUserName(model.userName)
                Timber.tag("API_CALLED").d(response.message)
                return@withContext true
            } else {
                return@withContext false
            }
        } catch (e: Exception) {
            Timber.tag("API_CALLED").e(e.message ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "setUserName")
            FirebaseCrashlytics.getInstance().recordException(e)
            return@withContext false
        }
    }

    suspend fun signInWithEmailPassword(modal: LoginModal): SignInModal =
        withContext(Dispatchers.IO) {
            val response: SignInModal
            try {
                response = cloudFunctionsApiService.signInWithEmailPassword(modal)
                Timber.tag("SIGN_IN_RESPONSE").d("${response.status}")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("SIGN_IN_RESPONSE").e(e.message ?: "")
                // On failure this returns status 0 with an empty email and idToken; callers should
                // check the status before using the user record.
                return@withContext SignInModal(
                    status = 0,
                    message = "",
                    user = UserRecord(
                        email = "",
                        idToken = ""
                    )
                )
            }
            response
        }

    suspend fun signUpWithEmailPassword(modal: LoginModal): Int =
        withContext(Dispatchers.IO) {
            val response: CloudFunctionResponse
            try {
                response = cloudFunctionsApiService.signUpWithEmailPassword(modal)
                Timber.tag("SIGN_UP_RESPONSE").d("$response")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("SIGN_UP_RESPONSE").e(e.message ?: "")
                // A thrown exception is reported as 404, so callers cannot tell a failed call from
                // a server that answered 404.
                return@withContext 404
            }
            // Any status other than 200 is passed back to the caller as an Int.
            if (response.status != 200L)
                response.status.toInt()
            else
                200
        }

    suspend fun storePurchaseData(purchaseData: PurchaseData): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.storePurchaseData(purchaseData)
                if (response.status == 200L) {
                    return@withContext true
                } else {
                    return@withContext false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "storePurchaseData")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }

    suspend fun storePurchaseDetailsToPromote(model: StorePurchaseDetailsToPromoteModel): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.storePurchaseDetailsToPromote(model)
                Timber.tag("API_CALLED").d("$response")
                if (response.status == 200L) {
                    return@withContext true
                } else {
                    return@withContext false
                }
            } catch (e: Exception) {
                Timber.tag("API_CALLED").e(e.message ?: "")
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("API_CALLED", "storePurchaseDetailsToPromote")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }

    suspend fun storeQuestionnaireData(modal: QuizModal): Boolean =
        withContext(Dispatchers.IO) {
            // Passes this instance so the helper can make its calls through the same service.
            performStoreQuestionnaireData(modal, this@ApiResponse)
        }

    suspend fun transferDataFromRealtimeToFirestore(parameters: UidBodyParameters): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.transferDataFromRealtimeToFirestore(
                    parameters
                )
                if (response.status == 200L) {
                    return@withContext true
                } else {
                    return@withContext false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("API_CALLED", "transferDataFromRealtimeToFirestore")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
}
