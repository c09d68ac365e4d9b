/*
 * Turns the server's cloud-function calls into suspend methods whose callers get a plain result
 * instead of an exception. Each method hands its request model to CloudFunctionApiService and
 * checks the reply's status. It then returns a Boolean, a string, an Int code, the reply itself,
 * or a fallback object whose status (500, 404, 400, 202, 40, 0 or -1) marks the failure.
 * confirmOTP, setAccountabilityPartnerStatus, the three new-user calls, storeQuestionnaireData,
 * unlockCode, getAllCommunityPosts, getCommentsFromPost, getPinnedPosts, getIsAdminUser and
 * setPinnedPost run on the caller's dispatcher; the rest switch to Dispatchers.IO. Every public
 * method except getFullUserSubscriptionInfo catches exceptions. The class keeps no mutable state,
 * and its second service is resolved by Koin only when getPhotos first uses it.
 */
package com.obmefen.blocker.rest_api.data.server

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.setUserName
import com.obmefen.blocker.forum_screen.comments.model.CommentsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.AdminModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityCommentReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityPostReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PollBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedResponseModel
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithArray
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.data.model.ForumData
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import com.obmefen.blocker.rest_api.data.model.GetSyncItemsResponse
import com.obmefen.blocker.rest_api.data.model.IsGooglePurchaseTokenSetBodyParameters
import com.obmefen.blocker.rest_api.data.model.IsNewUserRequest
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.LifetimeAccessResult
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.OtpResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.PasswordResponse
import com.obmefen.blocker.rest_api.data.model.PhotoApiResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.PremiumPromotion
import com.obmefen.blocker.rest_api.data.model.PromotionData
import com.obmefen.blocker.rest_api.data.model.PromotionRequest
import com.obmefen.blocker.rest_api.data.model.PromotionResponse
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.model.RegularPromotion
import com.obmefen.blocker.rest_api.data.model.RegularPromotionAcceptedResponse
import com.obmefen.blocker.rest_api.data.model.RegularPromotionMessage
import com.obmefen.blocker.rest_api.data.model.Response
import com.obmefen.blocker.rest_api.data.model.SetGoogleAccessTokenBodyParameters
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.model.SyncItemResponse
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse
import com.obmefen.blocker.rest_api.data.model.UserLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.UserRecord
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse
import com.obmefen.blocker.streak_screen.badge.data.BadgeResponse
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakData
import com.obmefen.blocker.streak_screen.data.model.StreakDataInner
import com.obmefen.blocker.streak_screen.data.model.StreakDetails
import com.obmefen.blocker.streak_screen.data.model.StreakGetCountResponse
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponseDto
import com.obmefen.blocker.streak_screen.leader_board.data.PaginationDto
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import java.security.SecureRandom
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Crashlytics custom-key name, equal to the "API_CALLED" literal used by the other methods, so
 * every setCustomKey call in this class writes the same key whichever spelling it uses.
 */
private const val TAG = "API_CALLED"

/**
 * All cloud-function traffic goes through the constructor-supplied service; only getPhotos uses
 * the separately injected ApiService.
 */
class ApiResponse(private val cloudFunctionsApiService: CloudFunctionApiService) {

    /**
     * Returns the server's CloudFunctionResponse untouched, whatever its status. A thrown call
     * becomes status 500 carrying the exception message, or "Unknown Error" when that message is
     * null.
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
     * Same contract as confirmOTP: the reply passes through for any status, and a thrown call
     * becomes status 500 with the exception message or "Unknown Error".
     */
    suspend fun setAccountabilityPartnerStatus(
        parameters: AccountabilityPartnerStatusBody,
    ): CloudFunctionResponse {
        return try {
            parameters.toString().d("apiResponseAccShare__")
            // The body is passed by the named argument responseBody, so a change to that parameter
            // name in the service interface must be mirrored here.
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
     * Sends uid and deviceType as two separate arguments; isNewUser instead wraps them, with a
     * seen value, in one IsNewUserRequest. A thrown call returns null, so callers must handle a
     * null IsNewUserResponse.
     */
    suspend fun checkUserStatus(uid: String, deviceType: String): IsNewUserResponse? {
        return try {
            "checkUserServerCall__".d()
            // The RequestCallCount bookkeeping happens in three places under the key "isNewUser".
            // One initiate/complete pair runs before the network call and a second pair after it
            // returns; on failure a third handle goes to completeFailedThrottledCall instead.
            val requestCall = RequestCallCount.initiateThrottledCall("isNewUser")
            RequestCallCount.completeThrottledCall(requestCall)
            val call =
                cloudFunctionsApiService.checkIsNewUser(uid, deviceType)
            val responseCall = RequestCallCount.initiateThrottledCall("isNewUser")
            call.toString().d("checkUserServerCall__")
            RequestCallCount.completeThrottledCall(responseCall)
            return call
        } catch (e: Exception) {
            val failedCall = RequestCallCount.initiateThrottledCall("isNewUser")
            e.message.toString().d("checkUserServerCall__")
            RequestCallCount.completeFailedThrottledCall(failedCall)
            e.printStackTrace()
            null
        }
    }


    /**
     * Same bookkeeping and null-on-failure contract as checkUserStatus, but uid, deviceType and
     * seen travel together in a single IsNewUserRequest body.
     */
    suspend fun isNewUser(uid: String, deviceType: String, seen: String): IsNewUserResponse? {
        
        return try {
            "checkUserServerCall__".d()
            val requestCall = RequestCallCount.initiateThrottledCall("isNewUser")
            RequestCallCount.completeThrottledCall(requestCall)
            val call = cloudFunctionsApiService
                .isNewUser(
                    IsNewUserRequest(
                        uid = uid,
                        deviceType = deviceType,
                        seen = seen
                    )
                )
            val responseCall = RequestCallCount.initiateThrottledCall("isNewUser")
            call.toString().d("checkUserServerCall__")
            RequestCallCount.completeThrottledCall(responseCall)
            return call
        } catch (e: Exception) {
            val failedCall = RequestCallCount.initiateThrottledCall("isNewUser")
            e.message.toString().d("checkUserServerCall__")
            RequestCallCount.completeFailedThrottledCall(failedCall)
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the same IsNewUserRequest as isNewUser but sends it to setSeenForNewUser. Its
     * parameter order is uid, seen, deviceType, which differs from isNewUser's uid, deviceType,
     * seen, so positional callers must not swap the two strings.
     */
    suspend fun setSeenForNewUser(
        uid: String,
        seen: String,
        deviceType: String,
    ): IsNewUserResponse? {
        return try {
            "setSeenForNewUserServerCall__".d()
            // The bookkeeping key stays "isNewUser" here as well, so this call shares its key with
            // checkUserStatus and isNewUser rather than having its own.
            val requestCall = RequestCallCount.initiateThrottledCall("isNewUser")
            RequestCallCount.completeThrottledCall(requestCall)
            val call = cloudFunctionsApiService
                .setSeenForNewUser(
                    IsNewUserRequest(
                        uid = uid,
                        deviceType = deviceType,
                        seen = seen
                    )
                )
            val responseCall = RequestCallCount.initiateThrottledCall("isNewUser")
            call.toString().d("setSeenForNewUserServerCall__")
            RequestCallCount.completeThrottledCall(responseCall)
            return call
        } catch (e: Exception) {
            val failedCall = RequestCallCount.initiateThrottledCall("isNewUser")
            e.message.toString().d("setSeenForNewUserServerCall__")
            RequestCallCount.completeFailedThrottledCall(failedCall)
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns true only when the reply's status equals 200L. Any other status or a thrown call
     * leaves success at its initial false.
     */
    suspend fun storeQuestionnaireData(
        parameters: QuizModal
    ): Boolean {
        var success = false
        return try {
            val userUid = parameters.uid
            // The whole QuizModal is serialized with Gson before the request goes out, so this
            // serialization runs even when the call later fails.
            Gson().toJson(parameters).d("storeQuizDataServerCallRequest__")
            val data = cloudFunctionsApiService
                .storeQuestionnaireData(parameters)
            data.toString().d("storeQuizDataServerCall__")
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
            // For unlock codes, both initiate and complete run before the network request under
            // the key "UnlockCode"; nothing is registered after the call returns or fails.
            val requestCall = RequestCallCount.initiateThrottledCall("UnlockCode")
            RequestCallCount.completeThrottledCall(requestCall)
            val response = cloudFunctionsApiService.unlockCode(request)
            response.message.toString().d("unlockCodeResponse__")
            response.data?.status.toString().d("unlockCodeResponse__")
            return response
        } catch (e: HttpException) {
            e.printStackTrace()
            // errorBody() exists only on the failed retrofit2 response, and string() consumes it,
            // so the body is read once here and held in errorBody for parsing.
            val errorBody = e.response()?.errorBody()?.string()
            return if (errorBody != null) {
                try {
                    val gson = Gson()
                    // Gson fills the fields it finds in the error JSON and leaves the rest unset.
                    // A body that is not valid JSON throws and drops to the parse fallback below.
                    val errorResponse = gson.fromJson(errorBody, UnlockCodeResponse::class.java)
                    errorResponse.message.toString().d("unlockCodeResponse__")
                    errorResponse.data?.status.toString().d("unlockCodeResponse__")
                    errorResponse
                } catch (parseException: Exception) {
                    parseException.message.toString().d("unlockCodeParseError__")
                    // Here e is still the HttpException, so the returned message describes the
                    // HTTP failure rather than the parse error, which is only logged.
                    UnlockCodeResponse(
                        success = false,
                        message = e.message ?: "Something went wrong."
                    )
                }
            } else {
                UnlockCodeResponse(
                    success = false,
                    message = e.message ?: "Something went wrong."
                )
            }
        } catch (e: Exception) {
            // Any other failure, such as lost connectivity or a 2xx body the converter cannot
            // read, gets the longer "try again later" message with success false.
            e.message.toString().d("unlockCodeExceptionError__")
            e.printStackTrace()
            UnlockCodeResponse(
                success = false,
                message = e.message ?: "Something went wrong. Please try again later."
            )
        }
    }

    /**
     * Koin resolves this lazily on first access, so a missing ApiService binding only surfaces
     * when getPhotos reads the property.
     */
    private val apiService: ApiService by inject(ApiService::class.java)

    /**
     * Returns true only for a 200L body status; any other status and a thrown call both give
     * false.
     */
    suspend fun addProfileImage(data: ProfileImageModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.addProfileImage(data)
            if (response.status == 200L) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Sets the "API_CALLED" custom key to this method's name before recordException, so
            // the recorded report names the call that failed. Most methods below repeat this pair
            // with their own names.
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "addProfileImage")
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    /**
     * Returns the server message on status 200 and an empty string otherwise, so "" marks every
     * failure. Status is compared with an Int literal here, while most methods compare against
     * 200L.
     */
    suspend fun addSyncItemToServer(parameters: SyncItemBodyParameters) =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.addSyncItemsToServer(parameters)
                if (response.status == 200) {
                    response.message
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "addSyncItemToServer")
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }

    /**
     * Reduces the reply to whether its status is 200L. Errors are printed but not recorded to
     * Crashlytics.
     */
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

    /**
     * Returns the server's SubscriptionResponse as is. A thrown call yields a fallback built from
     * 500, two false flags, an empty list and an empty string.
     */
    suspend fun checkApplePurchase(model: ApplePurchaseModel) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .checkApplePurchase(model)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                SubscriptionResponse(500, false, false, listOf(), "")
            }
        }


    /**
     * true means the reply's status was 200L. Any other status and a thrown call both come back
     * false; only the thrown call is recorded to Crashlytics.
     */
    suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .checkSecondaryPassword(parameters).status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "checkSecondaryPassword")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }

    /**
     * Passes the server's reply through. A thrown call becomes CloudFunctionResponse(500,
     * "Error"), with no Crashlytics record.
     */
    suspend fun claimPromotion(request: PromotionRequest) =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService
                    .claimPromotion(request)
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
                CloudFunctionResponse(500, "Error")
            }
        }

    /**
     * Same contract as claimPromotion for the regular-promotion challenge: the reply passes
     * through, and a thrown call becomes CloudFunctionResponse(500, "Error").
     */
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



    // region Streak Functions
    suspend fun claimStreakBadge(streakClaimBadgeModal: StreakClaimBadgeModal): CloudFunctionResponse{
        // Each branch below copies status and message into a new CloudFunctionResponse. As a
        // result 200, 403, 409 and any other status all reach the caller unchanged, and it is the
        // caller that tells them apart.
        return withContext(Dispatchers.IO){
            try{
                val response=cloudFunctionsApiService.claimStreakBadge(streakClaimBadgeModal)
                Log.i("API_CALLED","Claim Badge Response "+response.toString())
                if (response.status == 200L){
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )

                }else if (response.status == 403L){

                    return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )

                }else if (response.status == 409L){
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )
                }
                else{
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                // A thrown call is reported as status 40L with "Something went wrong", a value
                // that matches none of the 200, 403 or 409 branches above.
                return@withContext CloudFunctionResponse(
                    40L,
                    "Something went wrong"
                )
            }
        }
    }
    // endregion

    // region Community Posts Functions
    suspend fun createPost(postBodyModel:PostBodyModel): CloudFunctionResponseWithCreatePost{
        // Both branches below return the same server object, so every status reaches the caller;
        // only a thrown call is replaced by a local result.
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createPost(postBodyModel)
                Log.i("API_CALLED","Create Post Response message: "+response.message+" status: "+response.status)
                if (response.status == 200L){
                    return@withContext response
                }else{
                    return@withContext response
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","createPost")
                FirebaseCrashlytics.getInstance().recordException(e)
                // Placeholder Post used only on the failure path, filled with empty strings,
                // zeros, empty lists and false flags, and paired with status -1 and an empty third
                // field.
                val errorPost=Post(
                    "", 0, "", "",
                    0, 0, "", arrayListOf(), "",
                    listOf(), "", "",
                    false, "", 0, 0, false, "false", "false",
                    0, listOf(), listOf(), listOf(), 0,""
                )
                // The prefix is kept in the message. For example, an exception whose message is
                // "timeout" yields "Error occurred: timeout", and a null message yields "Error
                // occurred: null".
                val errorMsg="Error occurred: ${e.message}"
                return@withContext CloudFunctionResponseWithCreatePost(-1,errorMsg,"",errorPost)
            }
        }
    }

    /**
     * Same contract as createPost, for a PollBodyModel: any server status passes through, and a
     * thrown call becomes status -1 with a placeholder Post. The Crashlytics key value is
     * "createPoll".
     */
    suspend fun createPollPost(pollBodyModel:PollBodyModel): CloudFunctionResponseWithCreatePost{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createPollPost(pollBodyModel)
                Log.i("API_CALLED","Create Post With Poll Response status:"+response.status.toString())
                Log.i("API_CALLED","Create Post With Poll Response status:"+response.toString())

                if (response.status == 200L){
                    return@withContext response
                }else{
                    return@withContext response
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","createPoll")
                FirebaseCrashlytics.getInstance().recordException(e)
                val errorPost=Post(
                    "", 0, "", "",
                    0, 0, "", arrayListOf(), "",
                    listOf(), "", "",
                    false, "", 0, 0, false, "false", "false",
                    0, listOf(), listOf(), listOf(), 0,""
                )
                val errorMsg="Error occurred: ${e.message}"
                return@withContext CloudFunctionResponseWithCreatePost(-1,errorMsg,"",errorPost)
            }
        }
    }

    /**
     * Returns true only on 200L. Other statuses and thrown calls give false, and only thrown calls
     * reach Crashlytics.
     */
    suspend fun deletePost(communityDeletePostModel:CommunityDeletePostModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deletePost(communityDeletePostModel)
                Log.i("API_CALLED","deletePost: Response "+response.message)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","deletePost")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Same Boolean contract as deletePost: true only when the comment-creation reply has status
     * 200L.
     */
    suspend fun createComment(commentCreateModel: CommentCreateModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createComment(commentCreateModel)
                Log.i("API_CALLED","createComment: Response "+response.message)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","createComment")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Reuses CommunityDeletePostModel as the request body for deleting a comment. Returns true
     * only on 200L.
     */
    suspend fun deleteComment(communityDeletePostModel:CommunityDeletePostModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deleteComment(communityDeletePostModel)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","deleteComment")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Returns the server's reply for any status. A thrown call becomes status 500 with "Error: "
     * plus the exception message; a null message gives "Error: null".
     */
    suspend fun deleteUserData(uidModal: UidModal):CloudFunctionResponse{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deleteUserData(uidModal)
                response.message
                Log.i("API_CALLED","deleteUserData:  status: "+response.status)
                return@withContext response
            }catch (e:Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED","deleteUserData")
                FirebaseCrashlytics.getInstance().recordException(e)
                val response = CloudFunctionResponse(500,"Error: ${e.message}")
                return@withContext response
            }
        }
    }
    // endregion


    suspend fun getAllCommunityPosts(postsModel: CommunityModel) =
        try {
            // This method has no withContext and so runs on the caller's dispatcher. A non-200
            // reply keeps the server's status but empties both post lists; a thrown call gives
            // status 500 with empty lists.
            val response = cloudFunctionsApiService.getAllCommunityPosts(postsModel)
            if (response.status == 200L) {
                Timber.d("API_CALLED, getAllCommunityPosts ${response.status}")
                response
            } else {
                Timber.e("API_CALLED, getAllCommunityPosts ${response.status}")
                PostsModelResponse(response.status, emptyList(), emptyList())
            }
        } catch (exception: Exception) {
            Timber.e("API_CALLED, getAllCommunityPosts ${exception.message}")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getAllCommunityPosts")
            FirebaseCrashlytics.getInstance().recordException(exception)
            PostsModelResponse(500, emptyList(), emptyList())
        }

    suspend fun getCommentsFromPost(commentsModel: CommentsModel) =
        try {
            // Unlike getAllCommunityPosts, a non-200 reply is rewritten to status 500L. The caller
            // therefore sees 500 both for a server rejection and for a thrown call.
            val response = cloudFunctionsApiService.getCommentsFromPost(commentsModel)
            if (response.status == 200L) {
                response.status
                response
            } else {
                response.status
                CommentsModelResponse(500L, emptyList())
            }
        } catch (exception: Exception) {
            exception.message
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getCommentsFromPost")
            FirebaseCrashlytics.getInstance().recordException(exception)
            CommentsModelResponse(500L, emptyList())
        }

    /**
     * Returns true only on 200L. The full reply goes to Timber at debug level before the check,
     * and the message only on success.
     */
    suspend fun disLikeCommunityPost(likeModel: LikeModel) = withContext(Dispatchers.IO) {
         try {
            val response = cloudFunctionsApiService.disLikeCommunityPost(likeModel)
             Timber.d("API_CALLED, disLikeCommunityPost ${response.toString()}")
             if (response.status == 200L) {
                 Timber.d("API_CALLED, disLikeCommunityPost ${response.message}")
                 return@withContext true
             } else {
                 return@withContext false
             }
        } catch (exception: Exception) {
            Timber.e("API_CALLED, disLikeCommunityPost ${exception.message}")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "disLikeCommunityPost")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return@withContext false
        }
    }

    /**
     * On 200L the message field is itself the tag list and is returned directly; any other status
     * or an exception gives an empty ArrayList<String>.
     */
    suspend fun getALLTags() = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getALLTags()
            if (response.status == 200L) {
                response.message.size
                response.message
            } else {
                arrayListOf<String>()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getALLTags")
            FirebaseCrashlytics.getInstance().recordException(exception)
            arrayListOf<String>()
        }
    }

    /**
     * Passes the reply through for any status. A thrown call yields status 500 with the
     * placeholder text "__ __ __", and its last value is the string "false", not a Boolean.
     */
    suspend fun getAccountabilityPartnerEmail(uidModal: UidModal) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getAccountabilityPartnerEmail(uidModal)
            response.status
            response
        } catch (exception: Exception) {
            exception.printStackTrace()
            PartnerEmailResponse(500L, "__ __ __", "false")
        }
    }

    /**
     * Returns only the reply's message payload, without checking status, so a non-200 body's
     * message also reaches the caller. A thrown call gives an empty HashMap<Int, Boolean>.
     */
    suspend fun getAchievedStreak(postsModel: StreakModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getAchievedStreak(postsModel)
            Timber.d("API_CALLED,API_CALLED getAchievedStreak Response in ApiResponseImpl   ${response.message.toString()}")
            response.message
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getAchievedStreak")
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.message
            hashMapOf<Int, Boolean>()
        }
    }

    /**
     * Takes no request model and returns the reply's message payload without a status check. A
     * thrown call gives an empty ArrayList<Long>.
     */
    suspend fun getDaysForStreak() = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getDaysForStreak()
            Timber.d("API_CALLED,API_CALLED getDaysForStreak 1 Response in ApiResponseImpl   ${response.message.toString()}")
            response.message
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getDaysForStreak")
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.message
            arrayListOf<Long>()
        }
    }

    /**
     * Returns true only on 200L; the server message is written to Timber before the check.
     */
    suspend fun dislikeComment(likeModel: LikeModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.dislikeComment(likeModel)
            Timber.d("API_CALLED,API_CALLED dislikeComment Response in ApiResponseImpl   ${response.message}")
            response.status == 200L
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "dislikeComment")
            FirebaseCrashlytics.getInstance().recordException(exception)
            false
        }
    }


    /**
     * Runs on the caller's dispatcher. A 200L reply is returned as is, and any other status keeps
     * that status with empty allposts and pinnedPost. A thrown call leaves the catch and falls
     * through to the status-500 result at the end.
     */
    suspend fun getPinnedPosts(model: CommunityModel): PostsModelResponse {
         try {
            val responsePosts = cloudFunctionsApiService.getPinnedPosts(model)
            if (responsePosts.status == 200L) {
                responsePosts.status
                return responsePosts
            } else {
              responsePosts.status
               return PostsModelResponse(
                  status = responsePosts.status,
                  allposts = emptyList(),
                  pinnedPost = emptyList()
               )
            }
        } catch (e: Exception) {
           e.message
           FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getPinnedPosts")

           FirebaseCrashlytics.getInstance().recordException(e)
        }
         // Reached only after the catch, because both branches of the try return.
         return PostsModelResponse(
            status = 500L,
            allposts = emptyList(),
            pinnedPost = emptyList()
         )
    }

    /**
     * Passes the server's reply through. A thrown call becomes status 202L with an empty message,
     * the same fallback setPinCode uses.
     */
    suspend fun getPinCode(model: PinCodeModel): CloudFunctionResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getPinCode(model)
                Objects.toString(response)
                response.status
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                CloudFunctionResponse(message = "", status = 202L)
            }
        }
    }

    /**
     * Passes the reply through. Failure yields status 400 with an empty leaderboard and all-zero
     * pagination, with hasNextPage and hasPreviousPage both false.
     */
    suspend fun getLeaderboardData(modal: StreakLeaderBoardPageModal): LeaderboardResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getLeaderboardData(modal)
                Objects.toString(response)
                response.status
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                LeaderboardResponse(status = 400, data = LeaderboardResponseDto(
                    leaderboard = emptyList(),
                    pagination = PaginationDto(currentPage = 0, itemsPerPage = 0, totalItems = 0, totalPages = 0,
                        hasNextPage = false, hasPreviousPage = false)
                ))
            }
        }
    }

    /**
     * Integer counterpart of getDaysForStreak: returns the message list without a status check, or
     * an empty list when the call throws.
     */
    suspend fun getDaysForStreakInteger(): List<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getDaysForStreakInteger()
                Objects.toString(response.message)
                response.message
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getDaysForStreakInteger")
                FirebaseCrashlytics.getInstance().recordException(e)
                e.message
                arrayListOf<Int>()
            }
        }
    }

    /**
     * Returns the reply for any status. A thrown call gives status 0L around a placeholder
     * ForumData, so 0 marks the local failure.
     */
    suspend fun getPostById(model: GetPostByModel): GetPostByIdResponseModel {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getPostById(model)
                Objects.toString(response.message)
                if (response.status == 200L) {
                    Objects.toString(response.message)
                }
                response
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getPostById")
                FirebaseCrashlytics.getInstance().recordException(e)
                e.message
                // Empty placeholder post returned when the request fails
                val resultDto =  ForumData("false", emptyList(), 0, 0, "", emptyList(), 0L, 0, "", "", emptyList(), "", "false", "", emptyList(), "", "", "false", "", "false", 0, emptyList(), 0, 0, "")
                 GetPostByIdResponseModel(0L, resultDto)
            }
        }
    }

    /**
     * Has no try/catch, so any exception from the call propagates out of withContext to the
     * caller. Every other public method in this class catches instead.
     */
    suspend fun getFullUserSubscriptionInfo(modal: ApplePurchaseModel): SubscriptionPremiumResponse {
        return withContext(Dispatchers.IO) {
                val response = cloudFunctionsApiService.getFullUserSubscriptionInfo(modal)
                Objects.toString(response)
                response
        }
    }

    /**
     * Runs on the caller's dispatcher. Returns true only when the body status is 200L; any other
     * status and a thrown call both give false.
     */
    suspend fun getIsAdminUser(modal: AdminModel): Boolean {
        return try {
            val response = cloudFunctionsApiService.getIsAdminUser(modal)
            if (response.status == 200L) {
                response.status
                true
            } else {
                response.status
                false
            }
        } catch (e: Exception) {
            e.message
           FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getIsAdminUser")
           FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }


    /**
     * Calls getPhotos with every query default and returns the hits list of the decoded Root, or
     * an empty list on any exception.
     */
    suspend fun getPhotos(): List<PhotoApiResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiService.getPhotos()
                response.hits
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Returns the message string on 200L and "" otherwise, so an empty string marks both a non-200
     * reply and a thrown call.
     */
    suspend fun getProfileImage(model: ProfileImageModel): String = withContext(Dispatchers.IO) {
        try {
            var result = ""
            val response = cloudFunctionsApiService.getProfileImage(model)
            response.message
            if (response.status == 200L) {
                response.message
                result = response.message
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getProfileImage")
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }

    /**
     * Passes the reply through. A thrown call yields status 500L with a RegularPromotion built
     * from 0 and a PremiumPromotion built from false and 0.
     */
    suspend fun getPromotionStatus(request: PromotionRequest): PromotionResponse =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService.getPromotionStatus(request)
            } catch (exception: Exception) {
                exception.printStackTrace()
                PromotionResponse(
                    500L,
                    PromotionData(
                        RegularPromotion(
                            0
                        ),
                        PremiumPromotion(false, 0)
                    )
                )
            }
        }

    /**
     * Passes the reply through. A thrown call yields status 400 with a
     * StorePurchaseDetailsToPromoteModel of "", 0 and "".
     */
    suspend fun getPurchaseDetails(): PurchaseResponse = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getPurchaseDetails()
            response.toString()
            response.status
            response
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getPurchaseDetails")
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.message
            PurchaseResponse(
                400,
                StorePurchaseDetailsToPromoteModel(
                    "",
                    0,
                    ""
                )
            )
        }
    }

    /**
     * Passes the reply through. A thrown call yields status 0, an empty message and a
     * BadgeResponse from its no-argument constructor.
     */
    suspend fun getStreakBadgesStatus(modal: StreakUidModal): BadgeApiResponse =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getStreakBadgesStatus(modal)
                response.toString()
                response.status
                response
            } catch (exception: Exception) {
                exception.printStackTrace()
                exception.message
                BadgeApiResponse(
                    0,
                    "",
                    BadgeResponse()
                )
            }
        }

    /**
     * Passes the reply through. A thrown call yields status 404 with an empty list.
     */
    suspend fun getStreakCount(model: StreakModel): StreakGetCountResponse =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getStreakCount(model)
                response.status
                response.status
                response
            } catch (exception: Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getStreakCount")
                FirebaseCrashlytics.getInstance().recordException(exception)
                exception.message
                StreakGetCountResponse(404, emptyList())
            }
        }

    /**
     * Function to get list of sync items
     */
    suspend fun getSyncItemsFromServer(parameters: SyncItemBodyParameters): HashMap<String, ArrayList<SyncItem>> =
        withContext(Dispatchers.IO) {
            // The map gains a key only for a list that is present and non-empty. For example, 3
            // blocklist items and an empty whitelist give a map holding only "blocklist"; a status
            // other than 200 gives an empty map.
            val result = HashMap<String, ArrayList<SyncItem>>()
            try {
                val getSyncItemsResponse: GetSyncItemsResponse =
                    cloudFunctionsApiService.getSyncItemsFromServer(parameters)
                if (getSyncItemsResponse.status == 200) {
                    if (getSyncItemsResponse.blocklist != null && getSyncItemsResponse.blocklist.isNotEmpty()) {
                        // ArrayList(...) copies the list into the mutable ArrayList type that the
                        // map's value type requires.
                        result["blocklist"] = ArrayList(getSyncItemsResponse.blocklist)
                    }
                    if (getSyncItemsResponse.whitelist != null && getSyncItemsResponse.whitelist.isNotEmpty()) {
                        result["whitelist"] = ArrayList(getSyncItemsResponse.whitelist)
                    }
                }
                return@withContext result
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getSyncItemsFromServer")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext HashMap<String, ArrayList<SyncItem>>()
            }
        }

    /**
     * On 200L the message field is the ArrayList of liked post IDs and is returned as is; any
     * other status or an exception gives an empty list.
     */
    suspend fun getUserLikedPostIDs(model: LikeModel): ArrayList<String> =
        withContext(Dispatchers.IO) {
            try {
                val cloudFunctionResponseWithArray =
                    cloudFunctionsApiService.getUserLikedPostIDs(model)
                if (cloudFunctionResponseWithArray.status == 200L) {
                    return@withContext cloudFunctionResponseWithArray.message
                }
                return@withContext arrayListOf<String>()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getUserLikedPostIDs")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext arrayListOf<String>()
            }
        }

    /**
     * Calls the same isUserNameExistsOrNot endpoint as the isUserNameExistsOrNot method below, but
     * returns the message string on 200L instead of a Boolean. Any other status or an exception
     * gives "".
     */
    suspend fun getUserName(model: LikeModel): String = withContext(Dispatchers.IO) {
        try {
            var result: String = ""
            val response = cloudFunctionsApiService.isUserNameExistsOrNot(model)
            if (response.status == 200L) {
                response.message
                model.userName
                result = response.message
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getUserName")
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }


    /**
     * A non-200 reply and a thrown call both return StreakData with status -1 and StreakDetails
     * made of empty strings and an empty list, so -1 is the one failure marker to test.
     */
    suspend fun getUserStreakUpData(streakStaredModel: StreakStaredModel): StreakData {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var streakDateResponse = cloudFunctionsApiService.getUserStreakUpData(streakStaredModel)
                streakDateResponse.data.streakData.user_streak_started_time
                if (streakDateResponse.status == 200L) {
                    return@withContext streakDateResponse
                } else {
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
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getUserStreakUpData")
                FirebaseCrashlytics.getInstance().recordException(e)

                e.message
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

    /**
     * Returns the hasPosted field only on 200L, false otherwise. Thrown calls are recorded to
     * Crashlytics but not printed.
     */
    suspend fun hasUserPostedInForum(userPostedModel: UserPostedModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var hasUserPosted = cloudFunctionsApiService.hasUserPostedInForum(userPostedModel)
                Objects.toString(hasUserPosted)
                if (hasUserPosted.status == 200L) {
                    hasUserPosted.hasPosted
                } else {
                    false
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "hasUserPostedInForum")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }

    /**
     * Sends a PinnedPostModel and returns whether the reply's status is 200L; a thrown call gives
     * false.
     */
    suspend fun incrementViewCount(model: PinnedPostModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var result = cloudFunctionsApiService.incrementViewCount(model)
                result.message
                return@withContext result.status == 200L
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "incrementViewCount")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Passes the reply through. A thrown call yields status 500 with challengeAccepted false.
     */
    suspend fun isAcceptedRegularPromotionChallenge(promotionRequest: PromotionRequest): RegularPromotionAcceptedResponse {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = cloudFunctionsApiService.isAcceptedRegularPromotionChallenge(promotionRequest)
                result.status
                return@withContext result
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext RegularPromotionAcceptedResponse(
                    status = 500, message = RegularPromotionMessage(
                        challengeAccepted = false
                    )
                )
            }
        }
    }

    /**
     * Returns true only on 200L. It takes the same UidBodyParameters as
     * transferDataFromRealtimeToFirestore further down.
     */
    suspend fun isDataTransferedFromRealtimeToFirestore(bodyParameters: UidBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val result =
                    cloudFunctionsApiService.isDataTransferedFromRealtimeToFirestore(bodyParameters)
                if (result.status == 200L) {
                    return@withContext true
                } else {
                    return@withContext false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "isDataTransferedFromRealtimeToFirestore")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Returns true only on a 200L reply; any other status and a thrown call both give false.
     */
    suspend fun isGooglePurchaseTokenSet(bodyParameters: IsGooglePurchaseTokenSetBodyParameters): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = cloudFunctionsApiService.isGooglePurchaseTokenSet(bodyParameters)
                if (result.status == 200L) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "isGooglePurchaseTokenSet")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }


    /**
     * Returns true only when the status is 200L; the body's message does not affect the answer.
     */
    suspend fun isStreakStarted(streakStaredModel: StreakStaredModel): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                var result = cloudFunctionsApiService.isStreakStarted(streakStaredModel)
                result.message
                if (result.status == 200L) {
                    true
                } else {
                    false
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "isStreakStarted")
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * status is nullable here and is compared after toLong(), so a missing status takes the else
     * branch. On 200 each flag falls back to false when message or the field is null. For example,
     * lifetimeAccess true with hasPurchaseDetails null gives LifetimeAccessResult(true, false).
     */
    suspend fun isUserHasLifetimeAccess(userId: UserLifetimeAccessBodyParameters?): LifetimeAccessResult {
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    cloudFunctionsApiService.isUserHasLifetimeAccess(userId)
                if (response.status?.toLong() == 200L) {
                    response.message.toString()
                    val isSubscribed = response.message?.lifetimeAccess ?: false
                    val hasPurchaseDetails =
                        response.message?.hasPurchaseDetails ?: false
                    LifetimeAccessResult(isSubscribed, hasPurchaseDetails)
                } else {
                    LifetimeAccessResult(isLifetimeAccess = false, isStorePurchaseData = false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                FirebaseCrashlytics.getInstance().recordException(e)
                LifetimeAccessResult(isLifetimeAccess = false, isStorePurchaseData = false)
            }
        }
    }

    /**
     * Returns true only when the status is 200L. Any other status and a thrown call leave isExist
     * false, so false covers both a non-200 reply and a failed request.
     */
    suspend fun isUserNameExistsOrNot(likeModel: LikeModel): Boolean {
        likeModel.uid
        return withContext(Dispatchers.IO) {
            var isExist = false
            try {
                val response =
                    cloudFunctionsApiService.isUserNameExistsOrNot(likeModel)
                response.message
                if (response.status == 200L) {
                    response.message
                    isExist = true
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "isUserNameExistsOrNot")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            isExist
        }
    }

    /**
     * The model may be null and is handed to the service unchanged. Returns true only when the
     * status is 200L.
     */
    suspend fun isUserRelapsed(streakRelapsedModel: StreakRelapsedModel?): Boolean {
        return withContext(Dispatchers.IO) {
            var faultType = false
            try {
                val response = cloudFunctionsApiService.isUserRelapsed(streakRelapsedModel)
                response.message
                if (response.status == 200L) {
                    faultType = true
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "isUserRelapsed")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            faultType
        }
    }

    /**
     * Accepts a nullable model, passes it to the service unchanged and returns the reply as is.
     */
    suspend fun isUserSubscribedOnGooglePlay(androidSubscriptionModel: ApplePurchaseModel?): AndroidSubscriptionResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.isUserSubscribedOnGooglePlay(
                    androidSubscriptionModel
                )
                response.toString()
                response.status
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                // A thrown call is reported as status 500 with message false and empty strings,
                // so callers must check the status before trusting message.
                AndroidSubscriptionResponse(500, message = false, "", "")
            }
        }

    }

    /**
     * Accepts a nullable LikeModel and returns true only on 200L; a thrown call is printed and
     * recorded.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "likeComment")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            faultType
        }
    }

    /**
     * Same contract as likeComment, for posts. Thrown calls are recorded to Crashlytics but not
     * printed.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "likeCommunityPost")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            faultType
        }
    }

    /**
     * Accepts a nullable body and passes it unchanged to removeSyncItemsFromServer. Status is
     * compared as an Int, as in addSyncItemToServer and updateSyncItemToServer.
     */
    suspend fun removeSyncItemFromServer(syncItemBodyParameters: SyncItemBodyParameters?): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.removeSyncItemsFromServer(
                        syncItemBodyParameters
                )
                // Returns the server message on 200; every other status
                // and any exception yield an empty string.
                if (response.status == 200) {
                    response.message
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "removeSyncItemFromServer")
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }
    }

    /**
     * Returns true only on 200L; any other status and a thrown call both give false.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "reportComment")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            faultType
        }
    }


    /**
     * The save* methods and reportPost share one flag pattern: isSuccessFully starts false and
     * flips to true only on 200L. A thrown call is recorded to Crashlytics and leaves the flag
     * false.
     */
    suspend fun saveStreakCount(countData: StreakGetDataCount): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            // This local val named apiService holds the reply and, inside this method, shadows the
            // class property of the same name.
            val apiService = cloudFunctionsApiService.saveStreakCount(countData)
            apiService.status
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveStreakCount")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same flag pattern as saveStreakCount, for SaveCompletedDaysModel.
     */
    suspend fun saveCompletedDays(temp: SaveCompletedDaysModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveCompletedDays(temp)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveCompletedDays")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same flag pattern as saveStreakCount, for the longest-streak model.
     */
    suspend fun saveLongestStreak(currentStreakData: SaveLongestStreakModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveLongestStreak(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveLongestStreak")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Maps the reply to an Int code: 200 on success, otherwise the server's Long status narrowed
     * with toInt(), so 409L becomes 409.
     */
    suspend fun resetPassword(loginModal: LoginModal): Int = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.resetPassword(loginModal)
            response.toString()
            if (response.status == 200L) {
                200
            } else {
                response.status.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            404 // Return an error code in case of an exception
        }
    }

    /**
     * Same flag pattern as saveStreakCount, for SaveStreakModel.
     */
    suspend fun saveIsStreakUpdated(currentStreakData: SaveStreakModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveIsStreakUpdated(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveIsStreakUpdated")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same flag pattern as saveStreakCount, for current-streak days.
     */
    suspend fun saveCurrentStreakDays(currentStreakData: SaveCurrentDaysModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveCurrentStreakDays(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveCurrentStreakDays")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same flag pattern as saveStreakCount, for achieved days.
     */
    suspend fun saveAchievedDays(currentStreakData: SaveAchievedDayModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveAchievedDays(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "saveAchievedDays")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same flag pattern as the save* methods: true only on 200L, false on any other status or a
     * recorded exception.
     */
    suspend fun reportPost(reportedPost: CommunityPostReportModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.reportPost(reportedPost)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "reportPost")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext isSuccessFully
    }


    /**
     * isCreated becomes true only on 200L. Failures are printed and recorded under the TAG key.
     */
    suspend fun saveUserStreakUpData(parameters: StreakUpDataUpdateModel): Boolean {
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
                FirebaseCrashlytics.getInstance().setCustomKey(TAG, "saveUserStreakUpData")
                FirebaseCrashlytics.getInstance().recordException(e)

            }
            isCreated
        }
    }

    /**
     * Same contract as saveUserStreakUpData, taking a StreakModel as the body.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey(TAG, "saveUserStreakStartedTime")
                FirebaseCrashlytics.getInstance().recordException(e)

            }
            isCreated
        }
    }

    /**
     * Returns true only on 200L; failures are printed and recorded under the TAG key.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey(TAG, "setLifetimeAccess")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            result
        }
    }

    /**
     * Uses OtpAndPasswordParameters, the same body type as the two trigger methods below. Returns
     * true only on 200L.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey(TAG, "sendPreventUninstallData")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            result
        }
    }

    /**
     * Checks the Boolean success field instead of a status code. A reply with success false is
     * replaced by Response(false, ""), which drops the server's message, and a thrown call gives
     * the same object.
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
     * Passes the reply through. A thrown call becomes status 0 with the exception message, or
     * "Error" when that message is null.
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
     * Passes the reply through. A thrown call becomes CloudFunctionResponse(0, "Error").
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
     * Returns true only on 200L; failures are printed and recorded under the TAG key.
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
                FirebaseCrashlytics.getInstance().setCustomKey(TAG, "setGoogleAccessToken")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            result
        }
    }


    suspend fun setPinCode(model: PinCodeModel): CloudFunctionResponse =
        withContext(Dispatchers.IO) {
            // response is a val assigned inside the try, and the catch returns early, so response
            // is definitely set when it is returned after the block.
            val response: CloudFunctionResponse
            try {
                response = cloudFunctionsApiService.setPinCode(model)
                Timber.tag("SET_PIN_RESPONSE").d("$response")
                Timber.tag("SET_PIN_RESPONSE").d("${response.status}")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("SET_PIN_RESPONSE").e(e.message ?: "")
                // A thrown call yields status 202 with an empty message, matching getPinCode's
                // fallback.
                return@withContext CloudFunctionResponse(
                    status = 202,
                    message = ""
                )
            }
            response
        }

    /**
     * Runs on the caller's dispatcher. Timber logs the status at debug level on 200L and at error
     * level otherwise; only 200L returns true.
     */
    suspend fun setPinnedPost(pinnedPostModel: PinnedPostModel): Boolean {
        var result = false
        try {
            val response = cloudFunctionsApiService.setPinnedPost(pinnedPostModel)
            if (response.status == 200L) {
                Timber.tag("API_CALLED").d("${response.status}")
                result = true
            } else {
                Timber.tag("API_CALLED").e("${response.status}")
            }
        } catch (e: Exception) {
            Timber.tag("API_CALLED").e(e.message ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "setPinnedPost")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return result
    }


    /**
     * The server is updated first, and only a 200L reply stores model.userName in app preferences
     * through AppPreferenceUseCase.setUserName. A rejected or thrown call therefore writes nothing
     * locally.
     */
    suspend fun setUserName(model: LikeModel): Boolean = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.setUserName(model)
            if (response.status == 200L) {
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
                // A thrown call yields status 0, an empty message and a UserRecord with empty uid
                // and email. The result has the same definite-assignment shape as setPinCode.
                return@withContext SignInModal(
                    status = 0,
                    message = "",
                    userRecord = UserRecord(
                        uid = "",
                        email = ""
                    )
                )
            }
            response
        }

    /**
     * Returns an Int code as resetPassword does: 200 on success, or the server status narrowed
     * with toInt() otherwise.
     */
    suspend fun signUpWithEmailPassword(modal: LoginModal): Int =
        withContext(Dispatchers.IO) {
            val response: CloudFunctionResponse
            try {
                response = cloudFunctionsApiService.signUpWithEmailPassword(modal)
                Timber.tag("SIGN_UP_RESPONSE").d("$response")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("SIGN_UP_RESPONSE").e(e.message ?: "")
                // A thrown call returns 404, the same value a server status of 404 would produce,
                // so the code alone does not tell the two apart.
                return@withContext 404
            }
            if (response.status != 200L)
                response.status.toInt()
            else
                200
        }

    /**
     * Returns true only on 200L; thrown calls are printed and recorded.
     */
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

    /**
     * The reply is logged through Timber first. Returns true only on 200L, and failures are logged
     * and recorded but not printed.
     */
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


    /**
     * Returns true only on 200L. Shares its UidBodyParameters type with
     * isDataTransferedFromRealtimeToFirestore.
     */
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



    /**
     * Passes the reply through. A thrown call becomes status 202L with an empty message.
     */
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

    /**
     * On 200L returns the otp field as text. Any other status or a thrown call returns a six-digit
     * code made locally by randomFallbackCode instead of one from the server, so the String result
     * does not by itself show failure.
     */
    suspend fun triggerOTPAndGetOTP(params: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.triggerOTPAndGetOTP(params)
                if (response.status == 200L) response.otp.toString()
                else randomFallbackCode()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "triggerOTPAndGetOTP")
                FirebaseCrashlytics.getInstance().recordException(e)
                randomFallbackCode()
            }
        }
    }

    /**
     * Same contract as triggerOTPAndGetOTP, but returns the password field on 200L and a
     * randomFallbackCode string otherwise.
     */
    suspend fun triggerPasswordAndGetPassword(params: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.triggerPasswordAndGetPassword(params)
                if (response.status == 200L) response.password.toString()
                else randomFallbackCode()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "triggerPasswordAndGetPassword")
                FirebaseCrashlytics.getInstance().recordException(e)
                randomFallbackCode()
            }
        }
    }

    /**
     * nextInt(1_000_000) picks 0 to 999999, and "%06d" left-pads it with zeros, so 4821 gives
     * "004821". Locale.US keeps the digits ASCII whatever the device locale, and a new
     * SecureRandom is created on each call.
     */
    private fun randomFallbackCode(): String =
        String.format(Locale.US, "%06d", SecureRandom().nextInt(1_000_000))


    /**
     * Returns whether the reply's status is 200L; a thrown call gives false.
     */
    suspend fun updateCurrentStreak(params: UpdateCurrentStreak): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.updateCurrentStreak(params)
                response.message.toString()
                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "updateCurrentStreak")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }

    /**
     * Shares CheckSecondaryPasswordParameters with checkSecondaryPassword. Returns true only when
     * the update reply is 200L.
     */
    suspend fun updateSecondaryPassword(params: CheckSecondaryPasswordParameters): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.updateSecondaryPassword(params)
                response.message.toString()
                response.status

                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "updateSecondaryPassword")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }

    /**
     * Returns the message as text on status 200 (compared as an Int) and "" on any other status or
     * exception.
     */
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
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "updateSyncItemToServer")
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }
    }


    /**
     * Calls the service's votePoll method; returns true only on 200L.
     */
    suspend fun votePollPost(votePollBodyModel: VotePollBodyModel): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.votePoll(votePollBodyModel)
                response.message.toString()
                response.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "votePollPost")
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
    }
}
