/*
 * Declares the client-side contract for the app's remote server functions: streaks and badges,
 * promotions, the community forum's posts, comments and polls, questionnaires, accounts and
 * passwords, purchases and subscriptions, accountability partners, item sync, lifetime access,
 * blocking analytics and unlock codes. Each method pairs one endpoint string with a request model
 * and a response model. The endpoint string comes from a StringMarker or GET annotation. The
 * request model is passed as the Body, and the response model is fixed by the bound of the
 * trailing Continuation2 parameter. The interface holds no state and sets no call order of its
 * own. Many request models are shared across several endpoints, so a change to one model's fields
 * alters the body of every endpoint that sends it.
 */
package com.obmefen.blocker.rest_api.data.server;

import com.obmefen.blocker.forum_screen.comments.model.CommentsModelResponse;
import com.obmefen.blocker.forum_screen.community_posts.model.AdminModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityCommentReportModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel;
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityPostReportModel;
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel;
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel;
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel;
import com.obmefen.blocker.forum_screen.community_posts.model.PollBodyModel;
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel;
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse;
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel;
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel;
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedResponseModel;
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel;
import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody;
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest;
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchRequest;
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchResponse;
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel;
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters;
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel;
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithArray;
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost;
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters;
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody;
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel;
import com.obmefen.blocker.rest_api.data.model.GetSyncItemsResponse;
import com.obmefen.blocker.rest_api.data.model.IsGooglePurchaseTokenSetBodyParameters;
import com.obmefen.blocker.rest_api.data.model.IsNewUserRequest;
import com.obmefen.blocker.rest_api.data.model.IsNewUserResponse;
import com.obmefen.blocker.rest_api.data.model.LifetimeAccessResponse;
import com.obmefen.blocker.rest_api.data.model.LoginModal;
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters;
import com.obmefen.blocker.rest_api.data.model.OtpResponse;
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse;
import com.obmefen.blocker.rest_api.data.model.PasswordResponse;
import com.obmefen.blocker.rest_api.data.model.PinCodeModel;
import com.obmefen.blocker.rest_api.data.model.PromotionRequest;
import com.obmefen.blocker.rest_api.data.model.PromotionResponse;
import com.obmefen.blocker.rest_api.data.model.QuizModal;
import com.obmefen.blocker.rest_api.data.model.RegularPromotionAcceptedResponse;
import com.obmefen.blocker.rest_api.data.model.Response;
import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters;
import com.obmefen.blocker.rest_api.data.model.SetGoogleAccessTokenBodyParameters;
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters;
import com.obmefen.blocker.rest_api.data.model.SignInModal;
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse;
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters;
import com.obmefen.blocker.rest_api.data.model.SyncItemResponse;
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters;
import com.obmefen.blocker.rest_api.data.model.UidModal;
import com.obmefen.blocker.rest_api.data.model.UnlockCodeRequest;
import com.obmefen.blocker.rest_api.data.model.UnlockCodeResponse;
import com.obmefen.blocker.rest_api.data.model.UserLifetimeAccessBodyParameters;
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse;
import com.obmefen.blocker.streak_screen.data.model.GetAchievedStreakModel;
import com.obmefen.blocker.streak_screen.data.model.GetDaysForStreakModel;
import com.obmefen.blocker.streak_screen.data.model.GetDaysForStreakModelInteger;
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel;
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel;
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel;
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel;
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel;
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal;
import com.obmefen.blocker.streak_screen.data.model.StreakData;
import com.obmefen.blocker.streak_screen.data.model.StreakGetCountResponse;
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount;
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal;
import com.obmefen.blocker.streak_screen.data.model.StreakModel;
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel;
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel;
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal;
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel;
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse;
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse;
import com.obmefen.blocker.subscription_helper.PurchaseData;
import com.obmefen.blocker.subscription_helper.PurchaseResponse;
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel;
import com.obmefen.blocker.subscription_helper.SubscriptionResponse;

import unnamed.Body;
import unnamed.Continuation2;
import unnamed.GET;
import unnamed.Query;
import unnamed.StringMarker;

/**
 * Every method returns Object and ends in a Continuation2 whose wildcard bound names the model the
 * reply is read into. The annotation string, not the Java method name, names the server function,
 * and several pairs differ (setPinCode sends "storePinCode", getLeaderboardData sends
 * "getDummyLeaderboard"). Renaming a method is therefore local, while editing a string points the
 * call at another function.
 */
public interface CloudFunctionApiService {
    /**
     * The StreakRelapsedModel body is sent by this endpoint alone, and the outcome comes back in
     * the generic CloudFunctionResponse.
     */
    @StringMarker("isUserRelapsed")
    Object isUserRelapsed(@Body StreakRelapsedModel streakRelapsedModel,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Sends a StreakStaredModel, the same body type that getUserStreakUpData sends to
     * "getStreakUpData".
     */
    @StringMarker("isStreakStarted")
    Object isStreakStarted(@Body StreakStaredModel streakStaredModel,
                           Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The Java name is saveUserStreakUpData while the string is "saveStreakUpData". The read
     * counterpart, getUserStreakUpData, returns StreakData rather than CloudFunctionResponse.
     */
    @StringMarker("saveStreakUpData")
    Object saveUserStreakUpData(@Body StreakUpDataUpdateModel streakUpDataUpdateModel,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Reads the count with a StreakModel body, the same type also sent by getAchievedStreak and
     * saveUserStreakStartedTime. The write side, saveStreakCount, uses StreakGetDataCount instead.
     */
    @StringMarker("getStreakCount")
    Object getStreakCount(@Body StreakModel streakModel,
                          Continuation2<? super StreakGetCountResponse> continuation);

    /**
     * Write side of getStreakCount. Its body type is StreakGetDataCount, not the
     * StreakGetCountResponse the read returns, so the two shapes can change independently.
     */
    @StringMarker("saveStreakCount")
    Object saveStreakCount(@Body StreakGetDataCount streakGetDataCount,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Badge status arrives as BadgeApiResponse, while claiming a badge goes through
     * claimStreakBadge with its own StreakClaimBadgeModal body.
     */
    @StringMarker("getStreakBadgesStatus")
    Object getStreakBadgesStatus(@Body StreakUidModal streakUidModal,
                                                Continuation2<? super BadgeApiResponse> continuation);

    /**
     * One of four endpoints that send PromotionRequest: getPromotionStatus, claimPromotion,
     * hasAcceptedRegularPromotionChallenge and acceptRegularPromotionChallenge. Only the two reads
     * have their own reply models; the two writes share CloudFunctionResponse.
     */
    @StringMarker("getPromotionStatus")
    Object getPromotionStatus(@Body PromotionRequest promotionRequest,
                              Continuation2<? super PromotionResponse> continuation);

    @StringMarker("claimPromotion")
    Object claimPromotion(@Body PromotionRequest promotionRequest,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The only StringMarker call here without a Body, so the Continuation2 is its sole parameter.
     * The tags come back as CloudFunctionResponseWithArray, the same reply type
     * getUserLikedPostIDs uses.
     */
    @StringMarker("getALLTags")
    Object getALLTags(Continuation2<? super CloudFunctionResponseWithArray> continuation);

    @StringMarker("claimStreakBadge")
    Object claimStreakBadge(@Body StreakClaimBadgeModal streakClaimBadgeModal,
                            Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The Java name begins with "is" while the endpoint string begins with "hasAccepted". Replies
     * decode into RegularPromotionAcceptedResponse.
     */
    @StringMarker("hasAcceptedRegularPromotionChallenge")
    Object isAcceptedRegularPromotionChallenge(@Body PromotionRequest promotionRequest,
                                               Continuation2<? super RegularPromotionAcceptedResponse> continuation);

    @StringMarker("acceptRegularPromotionChallenge")
    Object acceptRegularPromotionChallenge(@Body PromotionRequest promotionRequest,
                                           Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Shares both IsNewUserRequest and IsNewUserResponse with isNewUser, so this reply has the
     * same shape as the new-user check itself.
     */
    @StringMarker("setSeenForNewUser")
    Object setSeenForNewUser(@Body IsNewUserRequest request,
                             Continuation2<? super IsNewUserResponse> continuation);

    /**
     * The body is the forum package's AdminModel, and the answer is the generic
     * CloudFunctionResponse.
     */
    @StringMarker("getIsAdmin")
    Object getIsAdminUser(@Body AdminModel request,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The posts list and pinned posts both send a CommunityModel and decode into
     * PostsModelResponse, so one request object fits either endpoint. The strings are "getPosts"
     * and "getPinnedPost", while the Java names say AllCommunityPosts and PinnedPosts.
     */
    @StringMarker("getPosts")
    Object getAllCommunityPosts(@Body CommunityModel request,
                                Continuation2<? super PostsModelResponse> continuation);

    @StringMarker("getPinnedPost")
    Object getPinnedPosts(@Body CommunityModel request,
                                Continuation2<? super PostsModelResponse> continuation);

    /**
     * PinnedPostModel is the body for both setPinnedPost and incrementViewCount, so the view
     * counter is addressed by the same request shape as pinning.
     */
    @StringMarker("setPinnedPost")
    Object setPinnedPost(@Body PinnedPostModel request,
                          Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("incrementViewCount")
    Object incrementViewCount(@Body PinnedPostModel request,
                         Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * LikeModel is the body type of seven endpoints here: likePost, dislikePost, likeComment,
     * dislikeComment, getUserName, setUserName and getUserLikedPostIDs. Any field change to it
     * alters all seven request bodies.
     */
    @StringMarker("likePost")
    Object likeCommunityPost(@Body LikeModel request,
                         Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("dislikePost")
    Object disLikeCommunityPost(@Body LikeModel request,
                                             Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * deletePost and deleteComment share CommunityDeletePostModel as their body, so comment
     * deletion reuses the post-deletion request shape.
     */
    @StringMarker("deletePost")
    Object deletePost(@Body CommunityDeletePostModel request,
                            Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Reports use separate models for posts (CommunityPostReportModel) and comments
     * (CommunityCommentReportModel), unlike deletion, which shares one.
     */
    @StringMarker("reportPost")
    Object reportPost(@Body CommunityPostReportModel request,
                      Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Creating a comment answers with the plain CloudFunctionResponse. createPost and createPoll
     * instead answer with CloudFunctionResponseWithCreatePost.
     */
    @StringMarker("createComment")
    Object createComment(@Body CommentCreateModel request,
                      Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Sends CommentsModel from the community_posts package but decodes into CommentsModelResponse
     * from the comments package.
     */
    @StringMarker("getCommentsFromPost")
    Object getCommentsFromPost(@Body CommentsModel request,
                         Continuation2<? super CommentsModelResponse> continuation);

    @StringMarker("likeComment")
    Object likeComment(@Body LikeModel request,
                       Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("dislikeComment")
    Object dislikeComment(@Body LikeModel request,
                          Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("deleteComment")
    Object deleteComment(@Body CommunityDeletePostModel request,
                      Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("reportComment")
    Object reportComment(@Body CommunityCommentReportModel request,
                      Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * getProfileImage and addProfileImage both send ProfileImageModel and both answer with
     * CloudFunctionResponse. Whatever the read returns must therefore fit that generic response
     * model.
     */
    @StringMarker("getProfileImage")
    Object getProfileImage(@Body ProfileImageModel request,
                      Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("addProfileImage")
    Object addProfileImage(@Body ProfileImageModel request,
                           Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * hasUserPostedInForum and checkQuestionnaireForQuiz both send UserPostedModel. Only the forum
     * check has a dedicated reply type, UserPostedResponseModel.
     */
    @StringMarker("hasUserPostedInForum")
    Object hasUserPostedInForum(@Body UserPostedModel request,
                           Continuation2<? super UserPostedResponseModel> continuation);

    @StringMarker("checkQuestionnaire")
    Object checkQuestionnaireForQuiz(@Body UserPostedModel request,
                                Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Despite the Java name, this sends to "getUserName" with a LikeModel body. setUserName sends
     * the same LikeModel, so one body type serves both the read and the write.
     */
    @StringMarker("getUserName")
    Object isUserNameExistsOrNot(@Body LikeModel request,
                                Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Decodes into GetPostByIdResponseModel, which sits in the rest_api model package rather than
     * the forum one that holds GetPostByModel.
     */
    @StringMarker("getPostById")
    Object getPostById(@Body GetPostByModel request,
                        Continuation2<? super GetPostByIdResponseModel> continuation);

    /**
     * Writes a QuizModal to "storeQuestionnaire". The related check, checkQuestionnaireForQuiz,
     * sends UserPostedModel rather than QuizModal.
     */
    @StringMarker("storeQuestionnaire")
    Object storeQuestionnaireData(@Body QuizModal request,
                             Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Text posts and polls go to distinct endpoints with distinct bodies, PostBodyModel and
     * PollBodyModel, but decode into the same CloudFunctionResponseWithCreatePost. Votes on a poll
     * go to votePoll with VotePollBodyModel.
     */
    @StringMarker("createPost")
    Object createPost(@Body PostBodyModel request,
                      Continuation2<? super CloudFunctionResponseWithCreatePost> continuation);

    @StringMarker("createPoll")
    Object createPollPost(@Body PollBodyModel request,
                          Continuation2<? super CloudFunctionResponseWithCreatePost> continuation);

    /**
     * UidModal is the body for both deleteUserData and getAccountabilityPartnerEmail.
     */
    @StringMarker("deleteUserData")
    Object deleteUserData(@Body UidModal request,
                          Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The Java name getLeaderboardData maps to the string "getDummyLeaderboard". The body is a
     * StreakLeaderBoardPageModal, and the reply is a LeaderboardResponse.
     */
    @StringMarker("getDummyLeaderboard")
    Object getLeaderboardData(@Body StreakLeaderBoardPageModal request,
                              Continuation2<? super LeaderboardResponse> continuation);

    /**
     * The read takes a StreakModel. Its write, saveAchievedDays, sends SaveAchievedDayModel to
     * "saveAchievedStreak", a string that differs from the Java name.
     */
    @StringMarker("getAchievedStreak")
    Object getAchievedStreak(@Body StreakModel streakModel,
                             Continuation2<? super GetAchievedStreakModel> continuation);

    @StringMarker("saveAchievedStreak")
    Object saveAchievedDays(@Body SaveAchievedDayModel saveAchievedDayModel,
                            Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * checkSecondaryPassword and updateSecondaryPassword send the same
     * CheckSecondaryPasswordParameters, so the update reuses the check's request shape.
     */
    @StringMarker("checkSecondaryPassword")
    Object checkSecondaryPassword(@Body CheckSecondaryPasswordParameters checkSecondaryPasswordParameters,
                                           Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The method is named setGoogleAccessToken but targets "setTokenForGooglePurchase".
     * isGooglePurchaseTokenSet, with its own IsGooglePurchaseTokenSetBodyParameters body, is the
     * matching query by name.
     */
    @StringMarker("setTokenForGooglePurchase")
    Object setGoogleAccessToken(@Body SetGoogleAccessTokenBodyParameters setGoogleAccessTokenBodyParameters,
                                Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * One of three GET calls with no parameters besides the continuation. It and
     * getDaysForStreakInteger hit the same "getDaysForStreak" path and differ only in the model
     * the reply is decoded into, here GetDaysForStreakModel.
     */
    @GET("getDaysForStreak")
    Object getDaysForStreak(Continuation2<? super GetDaysForStreakModel> continuation);

    /**
     * Same endpoint as getDaysForStreak, but it decodes the reply into
     * GetDaysForStreakModelInteger instead. Choosing between the two methods therefore changes
     * only client-side parsing, not the server call.
     */
    @GET("getDaysForStreak")
    Object getDaysForStreakInteger(Continuation2<? super GetDaysForStreakModelInteger> continuation);

    /**
     * Sends StorePurchaseDetailsToPromoteModel. The GET getPurchaseDetails below takes no body and
     * returns PurchaseResponse.
     */
    @StringMarker("storePurchaseDetailsToPromote")
    Object storePurchaseDetailsToPromote(@Body StorePurchaseDetailsToPromoteModel storePurchaseDetailsToPromoteModel,
                                         Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * A parameterless GET, so nothing in its arguments identifies a user.
     */
    @GET("getPurchaseDetails")
    Object getPurchaseDetails(Continuation2<? super PurchaseResponse> continuation);

    /**
     * Streak writes are split across separate endpoints, each with its own body. These are start
     * time (StreakModel), current days (SaveCurrentDaysModel), longest streak
     * (SaveLongestStreakModel), completed days (SaveCompletedDaysModel) and updateCurrentStreak
     * (UpdateCurrentStreak). All of them answer with CloudFunctionResponse.
     */
    @StringMarker("saveUserStreakStartedTime")
    Object saveUserStreakStartedTime(@Body StreakModel streakModel,
                                     Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("saveCurrentStreakDays")
    Object saveCurrentStreakDays(@Body SaveCurrentDaysModel saveCurrentDaysModel,
                                 Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("saveLongestStreak")
    Object saveLongestStreak(@Body SaveLongestStreakModel saveLongestStreakModel,
                             Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("saveCompletedDays")
    Object saveCompletedDays(@Body SaveCompletedDaysModel saveCompletedDaysModel,
                             Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("updateCurrentStreak")
    Object updateCurrentStreak(@Body UpdateCurrentStreak updateCurrentStreak,
                               Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * ApplePurchaseModel is the body of three subscription calls: this one,
     * isUserSubscribedOnGooglePlay and checkApplePurchase. Each decodes into a different reply
     * type: SubscriptionPremiumResponse, AndroidSubscriptionResponse and SubscriptionResponse.
     */
    @StringMarker("getFullUserSubscriptionInfo")
    Object getFullUserSubscriptionInfo(@Body ApplePurchaseModel applePurchaseModel,
                                       Continuation2<? super SubscriptionPremiumResponse> continuation);

    /**
     * getPinCode and setPinCode both send PinCodeModel. The write's string is "storePinCode", not
     * "setPinCode".
     */
    @StringMarker("getPinCode")
    Object getPinCode(@Body PinCodeModel pinCodeModel,
                                   Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("storePinCode")
    Object setPinCode(@Body PinCodeModel pinCodeModel,
                                   Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * OtpAndPasswordParameters is sent by three endpoints: this one, "triggerMailAndGetPassword"
     * and "triggerUninstallEmailAndriod". The first two return OtpResponse and PasswordResponse,
     * and the last returns CloudFunctionResponse.
     */
    @StringMarker("triggerOTPandGetOTP")
    Object triggerOTPAndGetOTP(@Body OtpAndPasswordParameters otpAndPasswordParameters,
                               Continuation2<? super OtpResponse> continuation);

    /**
     * The confirmation takes its own ConfirmOtpParameters rather than the OtpAndPasswordParameters
     * used to trigger the code.
     */
    @StringMarker("confirmOTP")
    Object confirmOTP(@Body ConfirmOtpParameters confirmOtpParameters,
                      Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("triggerMailAndGetPassword")
    Object triggerPasswordAndGetPassword(@Body OtpAndPasswordParameters otpAndPasswordParameters,
                               Continuation2<? super PasswordResponse> continuation);

    /**
     * LoginModal is the body for four endpoints: sendWelcomeEmail, resetPassword,
     * signUpWithEmailPassword and signInWithEmailPassword. Only sign-in has its own reply type,
     * SignInModal.
     */
    @StringMarker("sendWelcomeEmail")
    Object sendWelcomeEmail(@Body LoginModal loginModal,
                               Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * PurchaseData comes from the subscription_helper package, and the store answers with a plain
     * CloudFunctionResponse.
     */
    @StringMarker("storePurchaseData")
    Object storePurchaseData(@Body PurchaseData purchaseData,
                                    Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("triggerChromeExtensionInstallEmail")
    Object triggerChromeExtensionInstallEmail(@Body ChromeExtensionModel chromeExtensionModel,
                                    Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The Java name sendPreventUninstallData targets the string "triggerUninstallEmailAndriod".
     * The string must stay exactly as written, character for character, because it, not the method
     * name, selects the server function.
     */
    @StringMarker("triggerUninstallEmailAndriod")
    Object sendPreventUninstallData(@Body OtpAndPasswordParameters otpAndPasswordParameters,
                               Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * SaveStreakModel is the body of this endpoint alone.
     */
    @StringMarker("saveIsStreakUpdated")
    Object saveIsStreakUpdated(@Body SaveStreakModel saveStreakModel,
                               Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("isUserSubscribedOnGooglePlay")
    Object isUserSubscribedOnGooglePlay(@Body ApplePurchaseModel purchaseData,
                               Continuation2<? super AndroidSubscriptionResponse> continuation);

    @StringMarker("updateSecondaryPassword")
    Object updateSecondaryPassword(@Body CheckSecondaryPasswordParameters checkSecondaryPasswordParameters,
                                  Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Returns CloudFunctionResponseWithArray, the reply type shared with getALLTags. The parameter
     * name purchaseData is local only; its type, LikeModel, decides the body's shape.
     */
    @StringMarker("getUserLikedPostIDs")
    Object getUserLikedPostIDs(@Body LikeModel purchaseData,
                                   Continuation2<? super CloudFunctionResponseWithArray> continuation);

    @StringMarker("votePoll")
    Object votePoll(@Body VotePollBodyModel purchaseData,
                               Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The transfer and its status check share UidBodyParameters. The status string is
     * "isDataTransfered" exactly as written, under the longer Java name
     * isDataTransferedFromRealtimeToFirestore.
     */
    @StringMarker("transferDataFromRealtimeToFirestore")
    Object transferDataFromRealtimeToFirestore(@Body UidBodyParameters checkIosFirebaseDataTransferredParameters,
                             Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("isDataTransfered")
    Object isDataTransferedFromRealtimeToFirestore(@Body UidBodyParameters checkIosFirebaseDataTransferredParameters,
                                                Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The only endpoint here whose reply decodes into the bare Response model.
     */
    @StringMarker("sendFeedbackEmail")
    Object sendFeedbackEmail(@Body FeedbackEmailBody checkIosFirebaseDataTransferredParameters,
                             Continuation2<? super Response> continuation);

    /**
     * Reads with StreakStaredModel, the body that isStreakStarted also sends, and decodes into
     * StreakData.
     */
    @StringMarker("getStreakUpData")
    Object getUserStreakUpData(@Body StreakStaredModel purchaseData,
                                   Continuation2<? super StreakData> continuation);

    @StringMarker("checkApplePurchase")
    Object checkApplePurchase(@Body ApplePurchaseModel purchaseData,
                               Continuation2<? super SubscriptionResponse> continuation);

    /**
     * There are two ways to reach "isNewUser". This one sends an IsNewUserRequest body, while
     * checkIsNewUser below issues a GET with query parameters. Both decode into IsNewUserResponse.
     */
    @StringMarker("isNewUser")
    Object isNewUser(@Body IsNewUserRequest purchaseData,
                              Continuation2<? super IsNewUserResponse> continuation);

    /**
     * The GET form puts the user id and device type in Query parameters named "uid" and
     * "deviceType". For example, checkIsNewUser("u1", "android", c) asks "isNewUser" with uid=u1
     * and deviceType=android. It is the only method here whose arguments are plain Strings rather
     * than a body model.
     */
    @GET("isNewUser")
    Object checkIsNewUser(@Query("uid") String uid,
                             @Query("deviceType") String deviceType,
                          Continuation2<? super IsNewUserResponse> continuation);

    @StringMarker("saveUserFirebaseToken")
    Object saveUserFirebaseToken(@Body SaveTokenParameters saveTokenParameters,
                             Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The partner email read uses UidModal, shared with deleteUserData, and returns
     * PartnerEmailResponse. The status write below uses AccountabilityPartnerStatusBody.
     */
    @StringMarker("getAccountabilityPartnerEmail")
    Object getAccountabilityPartnerEmail(@Body UidModal accountabilityPartnerEmailParameters,
                             Continuation2<? super PartnerEmailResponse> continuation);

    @StringMarker("setAccountabilityPartnerStatus")
    Object setAccountabilityPartnerStatus(@Body AccountabilityPartnerStatusBody accountabilityPartnerStatusBodyParameters,
                                          Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("resetPassword")
    Object resetPassword(
            @Body LoginModal resetPasswordParams,
            Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("setUserName")
    Object setUserName(
            @Body LikeModel username,
            Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * Sign-up and sign-in send the same LoginModal type but decode differently: sign-up into
     * CloudFunctionResponse, sign-in into SignInModal.
     */
    @StringMarker("signUpWithEmailPassword")
        // Create User
    Object signUpWithEmailPassword(
            @Body LoginModal signUpParams,
            Continuation2<? super CloudFunctionResponse> continuation);

    @StringMarker("signInWithEmailPassword")
        // Sign In
    Object signInWithEmailPassword(
            @Body LoginModal signInParams,
            Continuation2<? super SignInModal> continuation);

    // ========== Sync API Methods ==========

    @StringMarker("addSyncItemChanged")
    Object addSyncItemsToServer(@Body SyncItemBodyParameters syncItemBodyParameters,
                                 Continuation2<? super SyncItemResponse> continuation);

    /**
     * All four sync calls send SyncItemBodyParameters. Add, remove and update share
     * SyncItemResponse, and the add call's string is "addSyncItemChanged" while remove's is
     * "removeSyncItemChanged".
     */
    @StringMarker("removeSyncItemChanged")
    Object removeSyncItemsFromServer(@Body SyncItemBodyParameters syncItemBodyParameters,
                                      Continuation2<? super SyncItemResponse> continuation);

    @StringMarker("updateSyncItem")
    Object updateSyncItemsToServer(@Body SyncItemBodyParameters syncItemBodyParameters,
                                    Continuation2<? super SyncItemResponse> continuation);

    /**
     * Differs from the three sync writes only in its reply type, GetSyncItemsResponse.
     */
    @StringMarker("getSyncItems")
    Object getSyncItemsFromServer(@Body SyncItemBodyParameters syncItemBodyParameters,
                                   Continuation2<? super GetSyncItemsResponse> continuation);

    // ========== Lifetime Access API Methods ==========

    @StringMarker("setLifetimeAccess")
    Object setLifetimeAccess(@Body SetLifetimeAccessBodyParameters setLifetimeAccessBodyParameters,
                              Continuation2<? super CloudFunctionResponse> continuation);

    /**
     * The lifetime access write (SetLifetimeAccessBodyParameters) and read
     * (UserLifetimeAccessBodyParameters) use different body types. The read returns
     * LifetimeAccessResponse.
     */
    @StringMarker("isUserHasLifetimeAccess")
    Object isUserHasLifetimeAccess(@Body UserLifetimeAccessBodyParameters userLifetimeAccessBodyParameters,
                                    Continuation2<? super LifetimeAccessResponse> continuation);

    /**
     * Sends IsGooglePurchaseTokenSetBodyParameters under a parameter named
     * setLifetimeAccessBodyParameters. Only the type shapes the request, so the name has no effect
     * on the body.
     */
    @StringMarker("isGooglePurchaseTokenSet")
    Object isGooglePurchaseTokenSet(@Body IsGooglePurchaseTokenSetBodyParameters setLifetimeAccessBodyParameters,
                                Continuation2<? super CloudFunctionResponse> continuation);

    // ========== Blocking Analytics Batch ==========
    /** Stores a batch of blocking events. */
    @StringMarker("storeBlockingEventsBatch")
    Object storeBlockingEventsBatch(@Body AnalyticsBatchRequest request,
                                    Continuation2<? super AnalyticsBatchResponse> continuation);

    /**
     * Sends all platform links.
     */
    @StringMarker("sendAllPlatformLinks")
    Object sendAllPlatformLinks(@Body AllPlatformLinksRequest request,
                                 Continuation2<? super CloudFunctionResponse> continuation);

    // ========== Unlock Code APIs ==========

    @StringMarker("unlockCode")
    Object unlockCode(@Body UnlockCodeRequest request,
                      Continuation2<? super UnlockCodeResponse> continuation);

}
