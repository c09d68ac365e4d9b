package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.CommunityCommentReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.LifetimeAccessResult
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.model.UserLifetimeAccessBodyParameters
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiErrorReporter
import unnamed.ErrorTracker

/**
 * Every call switches to Dispatchers.IO and turns exceptions into a default result, so callers get
 * a value instead of an exception.
 */
class ApiResponse private constructor(private val cloudFunctionsApiService: CloudFunctionApiService){
    suspend fun isUserHasLifetimeAccess(userId: UserLifetimeAccessBodyParameters?): LifetimeAccessResult? {
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    cloudFunctionsApiService.isUserHasLifetimeAccess(userId)
                // Status is widened to Long before comparing, so a null status counts as failure
                // rather than throwing.
                if (response.status?.toLong() == 200L) {
                    response.message.toString()
                    val isSubscribed = response.message?.lifetimeAccess ?: false
                    val hasPurchaseDetails =
                        response.message?.hasPurchaseDetails ?: false
                    LifetimeAccessResult(isSubscribed, hasPurchaseDetails)
                } else {
                    // A non-200 reply, a thrown call and a denial all produce false/false, so
                    // callers cannot tell a failed check from no access.
                    LifetimeAccessResult(isSubscribed = false, hasPurchaseDetails = false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                ErrorTracker.get().recordException(e)
                LifetimeAccessResult(isSubscribed = false, hasPurchaseDetails = false)
            }
        }
    }

    suspend fun isUserNameExistsOrNot(likeModel: LikeModel): Boolean {
        likeModel.uid
        return withContext(Dispatchers.IO) {
            var isExist = false
            try {
                val response =
                    cloudFunctionsApiService.isUserNameExistsOrNot(likeModel)
                response.message
                // True only on status 200; any other status or an exception yields false.
                if (response.status == 200L) {
                    response.message
                    isExist = true
                }
            } catch (e: Exception) {
                ApiErrorReporter.report(e, "API_CALLED", "isUserNameExistsOrNot", e)
            }
            isExist
        }
    }

    suspend fun isUserRelapsed(streakRelapsedModel: StreakRelapsedModel?): Boolean {
        return withContext(Dispatchers.IO) {
            var faultType = false
            try {
                val response = cloudFunctionsApiService.isUserRelapsed(streakRelapsedModel)
                response.message
                // True only when the server answers 200; a thrown call is reported and yields
                // false.
                if (response.status == 200L) {
                    faultType = true
                }
            } catch (e: Exception) {
                ApiErrorReporter.report(e, "API_CALLED", "isUserRelapsed", e)
            }
            faultType
        }
    }

    suspend fun isUserSubscribedOnGooglePlay(androidSubscriptionModel: ApplePurchaseModel?): AndroidSubscriptionResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.isUserSubscribedOnGooglePlay(
                    androidSubscriptionModel
                )
                response.toString()
                response.status
                // The server response is returned unchanged, including non-200 statuses, so status
                // handling is left to the caller.
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                // A thrown call is reported as status 500 with isExpired false and empty strings,
                // so callers must check the status before trusting isExpired.
                AndroidSubscriptionResponse(500, isExpired = false, "", "")
            }
        }

    }

    suspend fun likeComment(likeModel: LikeModel?): Boolean {
        return withContext(Dispatchers.IO) {
            var faultType = false
            try {
                val response = cloudFunctionsApiService.likeComment(likeModel)
                response.message
                if (response.status == 200L) {
                    faultType = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The key is set before the exception is recorded so the report carries which call
                // failed.
                ErrorTracker.get().setCustomKey("API_CALLED", "likeComment")
                ErrorTracker.get().recordException(e)
            }
            faultType
        }
    }

    suspend fun likeCommunityPost(likeModel: LikeModel?): Boolean {
        return withContext(Dispatchers.IO) {
            var faultType = false
            try {
                val response = cloudFunctionsApiService.likeCommunityPost(likeModel)
                response.toString()
                if (response.status == 200L) {
                    response.message
                    faultType = true
                }
            } catch (e: Exception) {
                ApiErrorReporter.report(e, "API_CALLED", "likeCommunityPost", e)
            }
            faultType
        }
    }

    suspend fun removeSyncItemFromServer(syncItemBodyParameters: SyncItemBodyParameters?): String? {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.removeSyncItemsFromServer(
                        syncItemBodyParameters
                )
                // Returns the server message on 200, which may itself be null; every other status
                // and any exception yield an empty string.
                if (response.status == 200) {
                    response.message
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorTracker.get().setCustomKey("API_CALLED", "removeSyncItemFromServer")
                ErrorTracker.get().recordException(e)
                ""
            }
        }
    }

    suspend fun reportComment(model: CommunityCommentReportModel): Boolean {
        return withContext(Dispatchers.IO) {
            var faultType = false
            try {
                val response = cloudFunctionsApiService.reportComment(model)
                response.message
                if (response.status == 200L) {
                    faultType = true
                }
            } catch (e: Exception) {
                ApiErrorReporter.report(e, "API_CALLED", "reportComment", e)
            }
            faultType
        }
    }

}
