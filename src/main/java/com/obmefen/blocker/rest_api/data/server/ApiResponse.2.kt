package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.PromotionRequest
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CrashReporter
import unnamed.DependencyInjector

// Server calls for promotions, profile images, sync items, purchases and quiz or password checks.
// Each call runs on the IO dispatcher and turns a failure into a default result.
class ApiResponse {
    private val apiService: ApiService by DependencyInjector.inject(ApiService::class.java)

    private val cloudFunctionsApiService: CloudFunctionApiService by DependencyInjector.inject(CloudFunctionApiService::class.java)

    suspend fun addProfileImage(data: ProfileImageModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.addProfileImage(data)
            // Only an exact 200 counts as success; any other status, including other 2xx codes,
            // returns false.
            if (response.status == 200L) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The key is set before recordException so the report names the failing call. Each
            // call overwrites the same key.
            CrashReporter.getInstance().setCustomKey("API_CALLED", "addProfileImage")
            CrashReporter.getInstance().recordException(e)
            false
        }
    }

    suspend fun addSyncItemToServer(parameters: SyncItemBodyParameters) =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.addSyncItemsToServer(parameters)
                // An empty string stands for both a failed call and a non-200 status, so callers
                // cannot tell these apart from an empty server message.
                if (response.status == 200) {
                    response.message
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey("API_CALLED", "addSyncItemToServer")
                CrashReporter.getInstance().recordException(e)
                ""
            }
        }

    suspend fun checkQuestionnaireForQuiz(model: UserPostedModel) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService.checkQuestionnaireForQuiz(
                    model
                ).status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                false
            }
        }

    suspend fun checkApplePurchase(model: ApplePurchaseModel) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .checkApplePurchase(model)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                // This response is built locally on a thrown error, so a 500 here may not have
                // come from the server.
                SubscriptionResponse(500, false, false, listOf(), "")
            }
        }

    suspend fun checkUserStatus(id: String, email: String): IsNewUserResponse =
        withContext(Dispatchers.IO) {
            try {
                // This update's response is ignored. Only a throw from it matters, which skips
                // isNewUser and yields IsNewUserResponse(500, false).
                cloudFunctionsApiService.isNewUserUpdateActiveStatus(
                    id,
                    email
                )
                // Runs only after the update call above has returned, so the new-user check
                // follows the status update.
                isNewUser(
                    id,
                    email
                )
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                IsNewUserResponse(500, false)
            }
        }

    suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .checkSecondaryPassword(parameters).status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().setCustomKey("API_CALLED", "checkSecondaryPassword")
                CrashReporter.getInstance().recordException(e)
                false
            }
        }

    suspend fun claimPromotion(request: PromotionRequest) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .claimPromotion(request)
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
                // On a thrown error, this call returns a locally built 500 "Error" response
                // instead of propagating it.
                CloudFunctionResponse(500, "Error")
            }
        }

    suspend fun acceptRegularPromotionChallenge(request: PromotionRequest) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .acceptRegularPromotionChallenge(request)
            } catch (e: Exception) {
                e.printStackTrace()
                CloudFunctionResponse(500, "Error")
            }
        }
}
