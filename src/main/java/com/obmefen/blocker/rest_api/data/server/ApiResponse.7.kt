package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedResponseModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.IsGooglePurchaseTokenSetBodyParameters
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.PromotionRequest
import com.obmefen.blocker.rest_api.data.model.RegularPromotionAcceptedResponse
import com.obmefen.blocker.rest_api.data.model.RegularPromotionMessage
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.streak_screen.data.model.StreakData
import com.obmefen.blocker.streak_screen.data.model.StreakDataInner
import com.obmefen.blocker.streak_screen.data.model.StreakDetails
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorReporter
import unnamed.logError

/**
 * Wraps CloudFunctionApiService so that each call runs on Dispatchers.IO and catches any
 * Exception, returning a fallback value instead of throwing.
 */
class ApiResponse (private var cloudFunctionsApiService: CloudFunctionApiService) {

    suspend fun getUserStreakUpData(streakStaredModel: StreakStaredModel): StreakData {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var streakDateResponse = cloudFunctionsApiService.getUserStreakUpData(streakStaredModel)
                streakDateResponse.data.streakData.user_streak_started_time
                if (streakDateResponse.status == 200L) {
                    return@withContext streakDateResponse
                } else {
                    // Any non-200 status gives a placeholder with status -1 and empty streak
                    // details, so callers must check for -1 rather than for an empty start time.
                    StreakData(
                        -1,
                        StreakDataInner(
                            StreakDetails(
                                "",
                                ArrayList(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                            )
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // The custom key is set before recordException so that the recorded report names
                // the call that failed.
                ErrorReporter.getInstance().setCustomKey("API_CALLED", "getUserStreakUpData")
                ErrorReporter.getInstance().recordException(e)

                e.message
                // A thrown error yields the same -1 placeholder as a non-200 status, so callers
                // cannot tell a network failure from a server refusal.
                return@withContext StreakData(
                    -1,
                    StreakDataInner(
                        StreakDetails(
                            "",
                            ArrayList(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                        )
                    )
                )
            }
        }

    }

    suspend fun hasUserPostedInForum(userPostedModel: UserPostedModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var hasUserPosted = cloudFunctionsApiService.hasUserPostedInForum(userPostedModel)
                Objects.toString(hasUserPosted)
                // A failed request and a user who has not posted both give false.
                if (hasUserPosted.status == 200L) {
                    hasUserPosted.hasPosted
                } else {
                    false
                }

            } catch (e: Exception) {
                logError(e, "API_CALLED", "hasUserPostedInForum",e )
                false
            }
        }
    }

    suspend fun incrementViewCount(model: PinnedPostModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var result = cloudFunctionsApiService.incrementViewCount(model)
                result.message
                // This is true only for status 200, and false for any other status or for a thrown
                // error.
                return@withContext result.status == 200L
            } catch (e: Exception) {
                logError(e, "API_CALLED", "incrementViewCount",e )
                return@withContext false
            }
        }
    }

    suspend fun isAcceptedRegularPromotionChallenge(promotionRequest: PromotionRequest): RegularPromotionAcceptedResponse {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = cloudFunctionsApiService.isAcceptedRegularPromotionChallenge(promotionRequest)
                result.status
                return@withContext result
            } catch (e: Exception) {
                // This error is only printed and is not sent to ErrorReporter, unlike the other
                // calls.
                e.printStackTrace()
                // On failure this builds a status 500 response with accepted = false, so callers
                // always get a response object. A non-200 reply from the server is passed through
                // unchanged.
                return@withContext RegularPromotionAcceptedResponse(
                    status = 500, message = RegularPromotionMessage(
                        accepted = false
                    )
                )
            }
        }
    }

    suspend fun isDataTransferedFromRealtimeToFirestore(bodyParameters: UidBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val result =
                    cloudFunctionsApiService.isDataTransferedFromRealtimeToFirestore(bodyParameters)
                // Success here is judged only by status 200; the rest of the response body is not
                // read.
                if (result.status == 200L) {
                    return@withContext true
                } else {
                    return@withContext false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.getInstance().setCustomKey("API_CALLED", "isDataTransferedFromRealtimeToFirestore")
                ErrorReporter.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    suspend fun isGooglePurchaseTokenSet(bodyParameters: IsGooglePurchaseTokenSetBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = cloudFunctionsApiService.isGooglePurchaseTokenSet(bodyParameters)
                // False covers both a non-200 status and a failed request.
                if (result.status == 200L) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.getInstance().setCustomKey("API_CALLED", "isGooglePurchaseTokenSet")
                ErrorReporter.getInstance().recordException(e)
                false
            }
        }
    }

    suspend fun isNewUser(uid: String, token: String, user_name: String): IsNewUserResponse {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher here. The request and its error handling live in
            // runIsNewUser, which receives this instance.
            return@withContext runIsNewUser(uid, token, user_name, this@ApiResponse)
        }
    }

    suspend fun isStreakStarted(streakStaredModel: StreakStaredModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var result = cloudFunctionsApiService.isStreakStarted(streakStaredModel)
                result.message
                // A failed request reads as "streak not started".
                if (result.status == 200L) {
                    true
                } else {
                    false
                }

            } catch (e: Exception) {
                logError(e, "API_CALLED", "isStreakStarted",e )
                return@withContext false
            }
        }
    }
}
