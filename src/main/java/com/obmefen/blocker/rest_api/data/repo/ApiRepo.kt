/*
 * Declares the suspend calls for sign-up and sign-in, PIN storage, emails, lifetime access,
 * purchase checks and the data transfer, plus a store of Photo items. Every method suspends, so
 * callers need a coroutine. Several calls return a Boolean or Int where the matching endpoint
 * parses into a reply model, so the implementation decides how a reply becomes that value.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.data.model.IsGooglePurchaseTokenSetBodyParameters
import com.obmefen.blocker.rest_api.data.model.LifetimeAccessResult
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.QuizModal
import com.obmefen.blocker.rest_api.data.model.Response
import com.obmefen.blocker.rest_api.data.model.SetGoogleAccessTokenBodyParameters
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.data.model.UserLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.domain.model.Photo
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import kotlinx.coroutines.flow.Flow

/**
 * Account, purchase, questionnaire and photo calls; implemented by ApiRepoImpl.
 */
interface ApiRepo {
    /**
     * Photos come back as a Flow, so they arrive as the caller collects it, and getting the flow
     * itself also needs a coroutine.
     */
    suspend fun getPhotosFromApi(): Flow<Photo>
    suspend fun sendWelcomeEmail(modal: LoginModal): CloudFunctionResponse
    /**
     * Returns an Int, while the signUpWithEmailPassword endpoint parses into
     * CloudFunctionResponse; resetPassword has the same shape.
     */
    suspend fun signUpWithEmailPassword(modal: LoginModal): Int
    suspend fun sendFeedbackEmail(body: FeedbackEmailBody): Response
    suspend fun signInWithEmailPassword(modal: LoginModal): SignInModal
    suspend fun setPinCode(model: PinCodeModel): CloudFunctionResponse
    suspend fun getPinCode(model: PinCodeModel): CloudFunctionResponse
    /**
     * These three have no counterpart in CloudFunctionApiService; addPhotosToDB takes one Photo
     * per call, and getSizeOfPhotosFromDB lets a caller check the count before asking for a random
     * one.
     */
    suspend fun addPhotosToDB(photo: Photo)
    suspend fun getRandomPhotoFromList(): Photo
    suspend fun getSizeOfPhotosFromDB(): Int
    suspend fun resetPassword(modal: LoginModal): Int
    suspend fun triggerChromeExtensionInstallEmail(model: ChromeExtensionModel): CloudFunctionResponse
    /**
     * The setter answers only a Boolean, while the check below returns LifetimeAccessResult, a
     * different type from the LifetimeAccessResponse that its endpoint parses into.
     */
    suspend fun setLifetimeAccess(parameters: SetLifetimeAccessBodyParameters): Boolean
    suspend fun isUserHasLifetimeAccess(parameters: UserLifetimeAccessBodyParameters): LifetimeAccessResult
    /**
     * Both transfer calls take the same UidBodyParameters, so one uid serves the check and the
     * transfer.
     */
    suspend fun isDataTransferedFromRealtimeToFirestore(parameters: UidBodyParameters): Boolean
    suspend fun transferDataFromRealtimeToFirestore(parameters: UidBodyParameters): Boolean
    suspend fun checkQuestionnaireForQuiz(model: UserPostedModel): Boolean
    suspend fun storeQuestionnaireData(modal: QuizModal): Boolean
    /**
     * Both reduce the server reply to a Boolean, so the caller sees no message from the server.
     */
    suspend fun isGooglePurchaseTokenSet(parameters: IsGooglePurchaseTokenSetBodyParameters): Boolean
    suspend fun setGoogleAccessToken(parameters: SetGoogleAccessTokenBodyParameters): Boolean
    suspend fun storePurchaseData(data: PurchaseData): Boolean
    suspend fun storePurchaseDetailsToPromote(model: StorePurchaseDetailsToPromoteModel): Boolean
    /**
     * Takes no argument, so nothing here names the user whose purchase is read.
     */
    suspend fun getPurchaseDetails(): PurchaseResponse
    suspend fun sendAllPlatformLinks(request: AllPlatformLinksRequest): CloudFunctionResponse
    /**
     * All three send ApplePurchaseModel, the Google Play check included, and each returns its own
     * reply type.
     */
    suspend fun checkApplePurchase(model: ApplePurchaseModel): SubscriptionResponse
    suspend fun getFullUserSubscriptionInfo(model: ApplePurchaseModel): SubscriptionPremiumResponse
    suspend fun isUserSubscribedOnGooglePlay(model: ApplePurchaseModel): AndroidSubscriptionResponse
}
