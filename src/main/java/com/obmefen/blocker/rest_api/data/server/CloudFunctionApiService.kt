/*
 * Declares the Retrofit interface for the backend's HTTP functions, one Kotlin method per relative
 * path, and Retrofit builds the implementation at runtime from the annotations. Most calls send a
 * request object as the body of a POST, a few are GETs, and the converter configured on the
 * Retrofit instance decodes each reply body into the declared return type. Every method is
 * suspend, so it must be called from a coroutine. A network error or a non-2xx reply is thrown as
 * an exception, never returned as a value. Many endpoints share one request shape and answer with
 * the generic CloudFunctionResponse, so callers read the outcome from that shared reply.
 */
package com.obmefen.blocker.rest_api.data.server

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
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedResponseModel
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchRequest
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchResponse
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithArray
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import com.obmefen.blocker.rest_api.data.model.GetSyncItemsResponse
import com.obmefen.blocker.rest_api.data.model.IsGooglePurchaseTokenSetBodyParameters
import com.obmefen.blocker.rest_api.data.model.IsNewUserRequest
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse
import com.obmefen.blocker.rest_api.data.model.LifetimeAccessResponse
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.OtpResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.PasswordResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.PromotionRequest
import com.obmefen.blocker.rest_api.data.model.PromotionResponse
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.model.RegularPromotionAcceptedResponse
import com.obmefen.blocker.rest_api.data.model.Response
import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters
import com.obmefen.blocker.rest_api.data.model.SetGoogleAccessTokenBodyParameters
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.model.SyncItemResponse
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse
import com.obmefen.blocker.rest_api.data.model.UserLifetimeAccessBodyParameters
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse
import com.obmefen.blocker.streak_screen.data.model.GetAchievedStreakModel
import com.obmefen.blocker.streak_screen.data.model.GetDaysForStreakModel
import com.obmefen.blocker.streak_screen.data.model.GetDaysForStreakModelInteger
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakData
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
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudFunctionApiService {
    /**
     * Both streak-state checks answer with the generic CloudFunctionResponse and not a dedicated
     * type, so the caller takes the yes or no from that shared reply.
     */
    @POST("isUserRelapsed")
    suspend fun isUserRelapsed(@Body streakRelapsedModel: StreakRelapsedModel?): CloudFunctionResponse

    @POST("isStreakStarted")
    suspend fun isStreakStarted(@Body streakStaredModel: StreakStaredModel?): CloudFunctionResponse

    /**
     * The Kotlin name differs from the path, and only the path string reaches the server. The
     * matching read is getUserStreakUpData, which decodes into StreakData.
     */
    @POST("saveStreakUpData")
    suspend fun saveUserStreakUpData(@Body streakUpDataUpdateModel: StreakUpDataUpdateModel?): CloudFunctionResponse

    /**
     * The request goes out as StreakModel and the count comes back as StreakGetCountResponse,
     * while saveStreakCount writes with a different body type, StreakGetDataCount.
     */
    @POST("getStreakCount")
    suspend fun getStreakCount(@Body streakModel: StreakModel?): StreakGetCountResponse

    @POST("saveStreakCount")
    suspend fun saveStreakCount(@Body streakGetDataCount: StreakGetDataCount?): CloudFunctionResponse

    @POST("getStreakBadgesStatus")
    suspend fun getStreakBadgesStatus(@Body streakUidModal: StreakUidModal?): BadgeApiResponse

    /**
     * All four promotion calls here share PromotionRequest as their body, so one object built by
     * the caller can be used to query, claim and accept.
     */
    @POST("getPromotionStatus")
    suspend fun getPromotionStatus(@Body promotionRequest: PromotionRequest?): PromotionResponse

    @POST("claimPromotion")
    suspend fun claimPromotion(@Body promotionRequest: PromotionRequest?): CloudFunctionResponse

    @POST("getALLTags")
    suspend fun getALLTags(): CloudFunctionResponseWithArray

    @POST("claimStreakBadge")
    suspend fun claimStreakBadge(@Body streakClaimBadgeModal: StreakClaimBadgeModal?): CloudFunctionResponse

    /**
     * The Kotlin name starts with "is", but the path starts with "hasAccepted".
     */
    @POST("hasAcceptedRegularPromotionChallenge")
    suspend fun isAcceptedRegularPromotionChallenge(@Body promotionRequest: PromotionRequest?): RegularPromotionAcceptedResponse

    @POST("acceptRegularPromotionChallenge")
    suspend fun acceptRegularPromotionChallenge(@Body promotionRequest: PromotionRequest?): CloudFunctionResponse

    /**
     * The reply type is the same IsNewUserResponse that both isNewUser calls return.
     */
    @POST("setSeenForNewUser")
    suspend fun setSeenForNewUser(@Body request: IsNewUserRequest?): IsNewUserResponse

    @POST("getIsAdmin")
    suspend fun getIsAdminUser(@Body request: AdminModel?): CloudFunctionResponse

    /**
     * getPosts and getPinnedPost take the same CommunityModel and decode into the same
     * PostsModelResponse, so one list type holds both the regular and the pinned results.
     */
    @POST("getPosts")
    suspend fun getAllCommunityPosts(@Body request: CommunityModel?): PostsModelResponse

    @POST("getPinnedPost")
    suspend fun getPinnedPosts(@Body request: CommunityModel?): PostsModelResponse

    /**
     * Pinning a post and counting a view both send PinnedPostModel.
     */
    @POST("setPinnedPost")
    suspend fun setPinnedPost(@Body request: PinnedPostModel?): CloudFunctionResponse

    @POST("incrementViewCount")
    suspend fun incrementViewCount(@Body request: PinnedPostModel?): CloudFunctionResponse

    /**
     * LikeModel is the body for liking and disliking posts and comments, and also for getUserName,
     * setUserName and getUserLikedPostIDs.
     */
    @POST("likePost")
    suspend fun likeCommunityPost(@Body request: LikeModel?): CloudFunctionResponse

    @POST("dislikePost")
    suspend fun disLikeCommunityPost(@Body request: LikeModel?): CloudFunctionResponse

    /**
     * Deleting a post and deleting a comment both send CommunityDeletePostModel. Reporting uses
     * separate types for posts and comments.
     */
    @POST("deletePost")
    suspend fun deletePost(@Body request: CommunityDeletePostModel?): CloudFunctionResponse

    @POST("reportPost")
    suspend fun reportPost(@Body request: CommunityPostReportModel?): CloudFunctionResponse

    @POST("createComment")
    suspend fun createComment(@Body request: CommentCreateModel?): CloudFunctionResponse

    /**
     * Only reading comments has a dedicated reply type. Creating, liking, deleting and reporting a
     * comment all return the generic reply.
     */
    @POST("getCommentsFromPost")
    suspend fun getCommentsFromPost(@Body request: CommentsModel?): CommentsModelResponse

    @POST("likeComment")
    suspend fun likeComment(@Body request: LikeModel?): CloudFunctionResponse

    @POST("dislikeComment")
    suspend fun dislikeComment(@Body request: LikeModel?): CloudFunctionResponse

    @POST("deleteComment")
    suspend fun deleteComment(@Body request: CommunityDeletePostModel?): CloudFunctionResponse

    @POST("reportComment")
    suspend fun reportComment(@Body request: CommunityCommentReportModel?): CloudFunctionResponse

    /**
     * Reading and adding a profile image use the same ProfileImageModel body.
     */
    @POST("getProfileImage")
    suspend fun getProfileImage(@Body request: ProfileImageModel?): CloudFunctionResponse

    @POST("addProfileImage")
    suspend fun addProfileImage(@Body request: ProfileImageModel?): CloudFunctionResponse

    /**
     * UserPostedModel also serves checkQuestionnaire, but only this call has its own reply type.
     */
    @POST("hasUserPostedInForum")
    suspend fun hasUserPostedInForum(@Body request: UserPostedModel?): UserPostedResponseModel

    @POST("checkQuestionnaire")
    suspend fun checkQuestionnaireForQuiz(@Body request: UserPostedModel?): CloudFunctionResponse

    /**
     * The Kotlin name reads as an existence check, while the path is getUserName. The answer
     * arrives in the generic reply.
     */
    @POST("getUserName")
    suspend fun isUserNameExistsOrNot(@Body request: LikeModel?): CloudFunctionResponse

    @POST("getPostById")
    suspend fun getPostById(@Body request: GetPostByModel?): GetPostByIdResponseModel

    @POST("storeQuestionnaire")
    suspend fun storeQuestionnaireData(@Body request: QuizModal?): CloudFunctionResponse

    /**
     * A text post and a poll each have their own body type but share
     * CloudFunctionResponseWithCreatePost as the reply.
     */
    @POST("createPost")
    suspend fun createPost(@Body request: PostBodyModel?): CloudFunctionResponseWithCreatePost

    @POST("createPoll")
    suspend fun createPollPost(@Body request: PollBodyModel?): CloudFunctionResponseWithCreatePost

    /**
     * UidModal is also the body of getAccountabilityPartnerEmail.
     */
    @POST("deleteUserData")
    suspend fun deleteUserData(@Body request: UidModal?): CloudFunctionResponse

    /**
     * The Kotlin name and the path differ, and the path is used exactly as written here. The modal
     * carries the page request.
     */
    @POST("getDummyLeaderboard")
    suspend fun getLeaderboardData(@Body request: StreakLeaderBoardPageModal?): LeaderboardResponse

    /**
     * Reading the achieved streak reuses StreakModel. The write on the next endpoint uses
     * SaveAchievedDayModel.
     */
    @POST("getAchievedStreak")
    suspend fun getAchievedStreak(@Body streakModel: StreakModel?): GetAchievedStreakModel

    @POST("saveAchievedStreak")
    suspend fun saveAchievedDays(@Body saveAchievedDayModel: SaveAchievedDayModel?): CloudFunctionResponse

    /**
     * Checking and updating the secondary password share CheckSecondaryPasswordParameters. Both
     * return only the generic reply.
     */
    @POST("checkSecondaryPassword")
    suspend fun checkSecondaryPassword(@Body checkSecondaryPasswordParameters: CheckSecondaryPasswordParameters?): CloudFunctionResponse

    @POST("setTokenForGooglePurchase")
    suspend fun setGoogleAccessToken(@Body setGoogleAccessTokenBodyParameters: SetGoogleAccessTokenBodyParameters?): CloudFunctionResponse

    /**
     * This GET path is declared twice with two return types. The server cannot tell the two calls
     * apart; only the model the converter decodes the same reply into differs.
     */
    @GET("getDaysForStreak")
    suspend fun getDaysForStreak(): GetDaysForStreakModel

    @GET("getDaysForStreak")
    suspend fun getDaysForStreakInteger(): GetDaysForStreakModelInteger

    @POST("storePurchaseDetailsToPromote")
    suspend fun storePurchaseDetailsToPromote(@Body storePurchaseDetailsToPromoteModel: StorePurchaseDetailsToPromoteModel?): CloudFunctionResponse

    @GET("getPurchaseDetails")
    suspend fun getPurchaseDetails(): PurchaseResponse

    /**
     * StreakModel is also the body of getStreakCount and getAchievedStreak.
     */
    @POST("saveUserStreakStartedTime")
    suspend fun saveUserStreakStartedTime(@Body streakModel: StreakModel?): CloudFunctionResponse

    /**
     * The current, longest and completed day counts are each saved through their own endpoint and
     * body type, so they are separate requests and none of them is written together with another.
     */
    @POST("saveCurrentStreakDays")
    suspend fun saveCurrentStreakDays(@Body saveCurrentDaysModel: SaveCurrentDaysModel?): CloudFunctionResponse

    @POST("saveLongestStreak")
    suspend fun saveLongestStreak(@Body saveLongestStreakModel: SaveLongestStreakModel?): CloudFunctionResponse

    @POST("saveCompletedDays")
    suspend fun saveCompletedDays(@Body saveCompletedDaysModel: SaveCompletedDaysModel?): CloudFunctionResponse

    @POST("updateCurrentStreak")
    suspend fun updateCurrentStreak(@Body updateCurrentStreak: UpdateCurrentStreak?): CloudFunctionResponse

    /**
     * getFullUserSubscriptionInfo, isUserSubscribedOnGooglePlay and checkApplePurchase all send
     * ApplePurchaseModel, but each decodes into a different reply type.
     */
    @POST("getFullUserSubscriptionInfo")
    suspend fun getFullUserSubscriptionInfo(@Body applePurchaseModel: ApplePurchaseModel?): SubscriptionPremiumResponse

    /**
     * The Kotlin name setPinCode posts to storePinCode. Both PIN calls answer with the generic
     * CloudFunctionResponse, so any returned PIN is read from that reply.
     */
    @POST("getPinCode")
    suspend fun getPinCode(@Body pinCodeModel: PinCodeModel?): CloudFunctionResponse

    @POST("storePinCode")
    suspend fun setPinCode(@Body pinCodeModel: PinCodeModel?): CloudFunctionResponse

    /**
     * OtpAndPasswordParameters is shared by this call, the password mail and the uninstall email,
     * and confirmOTP completes the flow with its own body type.
     */
    @POST("triggerOTPandGetOTP")
    suspend fun triggerOTPAndGetOTP(@Body otpAndPasswordParameters: OtpAndPasswordParameters?): OtpResponse

    @POST("confirmOTP")
    suspend fun confirmOTP(@Body confirmOtpParameters: ConfirmOtpParameters?): CloudFunctionResponse

    /**
     * The Kotlin name says "Password" twice, while the path is triggerMailAndGetPassword. The
     * mailed password comes back in PasswordResponse.
     */
    @POST("triggerMailAndGetPassword")
    suspend fun triggerPasswordAndGetPassword(@Body otpAndPasswordParameters: OtpAndPasswordParameters?): PasswordResponse

    /**
     * LoginModal is the body for the welcome email, resetPassword, sign-up and sign-in.
     */
    @POST("sendWelcomeEmail")
    suspend fun sendWelcomeEmail(@Body loginModal: LoginModal?): CloudFunctionResponse

    @POST("storePurchaseData")
    suspend fun storePurchaseData(@Body purchaseData: PurchaseData?): CloudFunctionResponse

    @POST("triggerChromeExtensionInstallEmail")
    suspend fun triggerChromeExtensionInstallEmail(@Body chromeExtensionModel: ChromeExtensionModel?): CloudFunctionResponse

    /**
     * The Kotlin name differs from the path, which is used exactly as written.
     */
    @POST("triggerUninstallEmailAndriod")
    suspend fun sendPreventUninstallData(@Body otpAndPasswordParameters: OtpAndPasswordParameters?): CloudFunctionResponse

    @POST("saveIsStreakUpdated")
    suspend fun saveIsStreakUpdated(@Body saveStreakModel: SaveStreakModel?): CloudFunctionResponse

    @POST("isUserSubscribedOnGooglePlay")
    suspend fun isUserSubscribedOnGooglePlay(@Body purchaseData: ApplePurchaseModel?): AndroidSubscriptionResponse

    @POST("updateSecondaryPassword")
    suspend fun updateSecondaryPassword(@Body checkSecondaryPasswordParameters: CheckSecondaryPasswordParameters?): CloudFunctionResponse

    /**
     * The liked post IDs come back as CloudFunctionResponseWithArray, the same type getALLTags
     * returns.
     */
    @POST("getUserLikedPostIDs")
    suspend fun getUserLikedPostIDs(@Body purchaseData: LikeModel?): CloudFunctionResponseWithArray

    @POST("votePoll")
    suspend fun votePoll(@Body purchaseData: VotePollBodyModel?): CloudFunctionResponse

    /**
     * Starting the transfer and checking whether it has finished both send UidBodyParameters.
     */
    @POST("transferDataFromRealtimeToFirestore")
    suspend fun transferDataFromRealtimeToFirestore(@Body checkIosFirebaseDataTransferredParameters: UidBodyParameters?): CloudFunctionResponse

    @POST("isDataTransfered")
    suspend fun isDataTransferedFromRealtimeToFirestore(@Body checkIosFirebaseDataTransferredParameters: UidBodyParameters?): CloudFunctionResponse

    /**
     * Response is the app's own model from rest_api.data.model, not retrofit2.Response, so the
     * caller does not see the HTTP status here.
     */
    @POST("sendFeedbackEmail")
    suspend fun sendFeedbackEmail(@Body checkIosFirebaseDataTransferredParameters: FeedbackEmailBody?): Response

    /**
     * The body is StreakStaredModel, the same type isStreakStarted sends.
     */
    @POST("getStreakUpData")
    suspend fun getUserStreakUpData(@Body purchaseData: StreakStaredModel?): StreakData

    @POST("checkApplePurchase")
    suspend fun checkApplePurchase(@Body purchaseData: ApplePurchaseModel?): SubscriptionResponse

    /**
     * The POST form sends IsNewUserRequest as the body. The GET below carries its values in the
     * URL instead.
     */
    @POST("isNewUser")
    suspend fun isNewUser(@Body purchaseData: IsNewUserRequest?): IsNewUserResponse

    /**
     * Both query values are non-null Strings and are URL-encoded. For example, uid "abc" with
     * deviceType "android" requests isNewUser?uid=abc&deviceType=android against the same path as
     * the POST above.
     */
    @GET("isNewUser")
    suspend fun checkIsNewUser(@Query("uid") uid: String, @Query("deviceType") deviceType: String): IsNewUserResponse

    @POST("saveUserFirebaseToken")
    suspend fun saveUserFirebaseToken(@Body saveTokenParameters: SaveTokenParameters?): CloudFunctionResponse

    /**
     * The partner's email, acceptance and enabled state come back in PartnerEmailResponse, while
     * setAccountabilityPartnerStatus writes with its own body type.
     */
    @POST("getAccountabilityPartnerEmail")
    suspend fun getAccountabilityPartnerEmail(@Body accountabilityPartnerEmailParameters: UidModal?): PartnerEmailResponse

    @POST("setAccountabilityPartnerStatus")
    suspend fun setAccountabilityPartnerStatus(@Body responseBody: AccountabilityPartnerStatusBody?): CloudFunctionResponse

    @POST("resetPassword")
    suspend fun resetPassword(@Body resetPasswordParams: LoginModal?): CloudFunctionResponse

    @POST("setUserName")
    suspend fun setUserName(@Body username: LikeModel?): CloudFunctionResponse

    /**
     * Sign-up returns only the generic reply, and sign-in decodes into SignInModal. Both send
     * LoginModal.
     */
    @POST("signUpWithEmailPassword")
    // Create User
    suspend fun signUpWithEmailPassword(@Body signUpParams: LoginModal?): CloudFunctionResponse

    @POST("signInWithEmailPassword")
    // Sign In
    suspend fun signInWithEmailPassword(@Body signInParams: LoginModal?): SignInModal

    // ========== Sync API Methods ==========
    @POST("addSyncItemChanged")
    suspend fun addSyncItemsToServer(@Body syncItemBodyParameters: SyncItemBodyParameters?): SyncItemResponse

    /**
     * Adding, removing and updating sync items share SyncItemBodyParameters and SyncItemResponse.
     * Reading them uses the same body but decodes into GetSyncItemsResponse.
     */
    @POST("removeSyncItemChanged")
    suspend fun removeSyncItemsFromServer(@Body syncItemBodyParameters: SyncItemBodyParameters?): SyncItemResponse

    @POST("updateSyncItem")
    suspend fun updateSyncItemsToServer(@Body syncItemBodyParameters: SyncItemBodyParameters?): SyncItemResponse

    @POST("getSyncItems")
    suspend fun getSyncItemsFromServer(@Body syncItemBodyParameters: SyncItemBodyParameters?): GetSyncItemsResponse

    // ========== Lifetime Access API Methods ==========
    @POST("setLifetimeAccess")
    suspend fun setLifetimeAccess(@Body setLifetimeAccessBodyParameters: SetLifetimeAccessBodyParameters?): CloudFunctionResponse

    /**
     * The lifetime-access check has its own reply type, while setting lifetime access returns only
     * the generic reply.
     */
    @POST("isUserHasLifetimeAccess")
    suspend fun isUserHasLifetimeAccess(@Body userLifetimeAccessBodyParameters: UserLifetimeAccessBodyParameters?): LifetimeAccessResponse

    /**
     * The parameter name says SetLifetimeAccess, but the type sent is
     * IsGooglePurchaseTokenSetBodyParameters.
     */
    @POST("isGooglePurchaseTokenSet")
    suspend fun isGooglePurchaseTokenSet(@Body setLifetimeAccessBodyParameters: IsGooglePurchaseTokenSetBodyParameters?): CloudFunctionResponse

    // ========== Blocking Analytics Batch ==========
    /** Stores a batch of blocking events. */
    @POST("storeBlockingEventsBatch")
    suspend fun storeBlockingEventsBatch(@Body request: AnalyticsBatchRequest?): AnalyticsBatchResponse

    /**
     * Sends all platform links.
     */
    @POST("sendAllPlatformLinks")
    suspend fun sendAllPlatformLinks(@Body request: AllPlatformLinksRequest?): CloudFunctionResponse

    // ========== Unlock Code APIs ==========
    @POST("unlockCode")
    suspend fun unlockCode(@Body request: UnlockCodeRequest?): UnlockCodeResponse
}
