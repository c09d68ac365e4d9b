/*
 * Implements ApiRepo by handing each request to the ApiResponse client and returning its result
 * unchanged, except for photos, which also pass through a local database via PhotoDao. Photos move
 * like this: getPhotosFromApi turns the remote list into Photo objects emitted one by one,
 * addPhotosToDB stores a Photo as a Photos row, and getRandomPhotoFromList and
 * getSizeOfPhotosFromDB read rows back. Some calls are wrapped in Dispatchers.IO, while the rest
 * run on whatever dispatcher the caller uses. The only state is photoDao, which Koin supplies, so
 * PhotoDao must be registered in Koin before any database method runs.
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
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.rest_api.database.PhotoDao
import com.obmefen.blocker.rest_api.database.Photos
import com.obmefen.blocker.rest_api.domain.model.Photo
import com.obmefen.blocker.subscription_helper.AndroidSubscriptionResponse
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Apart from the photo methods, every override forwards its argument to the same-named ApiResponse
 * call and returns that result as is, so errors thrown by the client reach the caller.
 */
class ApiRepoImpl(
    private val apiResponse: ApiResponse
) : ApiRepo {

    // Resolved lazily on first access
    private val photoDao: PhotoDao by inject(PhotoDao::class.java)

    /**
     * The remote list is fetched when this suspend function runs, before anyone collects the flow.
     * Each later collection replays that same fetched list and does not fetch again.
     */
    override suspend fun getPhotosFromApi(): Flow<Photo> {
        val listOfPhotos = apiResponse.getPhotos()
        return flow {
            // An empty remote list gives a flow that completes without emitting anything.
            for (photoRes in listOfPhotos) {
                // The five fields are copied positionally in the order id, pageUrl, largeImageUrl,
                // userId, user, so the Photo constructor must keep that parameter order.
                val photo = Photo(
                    photoRes.id,
                    photoRes.pageUrl,
                    photoRes.largeImageUrl,
                    photoRes.userId,
                    photoRes.user
                )
                emit(photo)
            }
        }
    }

    override suspend fun sendWelcomeEmail(modal: LoginModal): CloudFunctionResponse =
        apiResponse.sendWelcomeEmail(modal)

    override suspend fun signUpWithEmailPassword(modal: LoginModal): Int =
        apiResponse.signUpWithEmailPassword(modal)

    override suspend fun sendFeedbackEmail(body: FeedbackEmailBody): Response = apiResponse.sendFeedbackEmail(body)

    override suspend fun signInWithEmailPassword(modal: LoginModal): SignInModal =
        apiResponse.signInWithEmailPassword(modal)

    override suspend fun setPinCode(model: PinCodeModel): CloudFunctionResponse =
        apiResponse.setPinCode(model)

    override suspend fun getPinCode(model: PinCodeModel): CloudFunctionResponse =
        apiResponse.getPinCode(model)

    /**
     * Runs on Dispatchers.IO so the DAO write stays off the caller's thread, mapping the same five
     * fields positionally into the Photos entity.
     */
    override suspend fun addPhotosToDB(photo: Photo) {
        withContext(Dispatchers.IO) {
            val photoDb = Photos(
                photo.id,
                photo.pageUrl,
                photo.largeImageUrl,
                photo.userId,
                photo.user
            )
            photoDao.addPhoto(photoDb)
        }
    }

    /**
     * Reads one row on Dispatchers.IO and maps it back field by field.
     */
    override suspend fun getRandomPhotoFromList(): Photo =
        withContext(Dispatchers.IO) {
            val photoDb = photoDao.getRandomPhoto()
            // When the DAO returns null, for example on an empty table, the caller gets a default
            // Photo() rather than null. Callers must therefore recognise an empty result by its
            // default field values.
            if (photoDb != null) {
                Photo(photoDb.id, photoDb.pageUrl, photoDb.largeImageUrl, photoDb.userId, photoDb.user)
            } else Photo()
        }

    /**
     * The return type is inferred from photoDao.getTotalCount(), so changing the DAO's count type
     * changes this override's signature too.
     */
    override suspend fun getSizeOfPhotosFromDB() = withContext(Dispatchers.IO) {
        photoDao.getTotalCount()
    }

    override suspend fun resetPassword(modal: LoginModal): Int =
        apiResponse.resetPassword(modal)

    override suspend fun triggerChromeExtensionInstallEmail(model: ChromeExtensionModel): CloudFunctionResponse =
        apiResponse.triggerChromeExtensionInstallEmail(model)

    /**
     * This call and the access, transfer, token and purchase-storage calls below run on
     * Dispatchers.IO, whereas the plain one-line delegations above do not switch context.
     */
    override suspend fun setLifetimeAccess(
        parameters: SetLifetimeAccessBodyParameters
    ): Boolean =
        withContext(Dispatchers.IO) {
            apiResponse.setLifetimeAccess(parameters)
        }


    /**
     * Returns the client's LifetimeAccessResult object directly, with no mapping to a Boolean.
     */
    override suspend fun isUserHasLifetimeAccess(
        parameters: UserLifetimeAccessBodyParameters
    ): LifetimeAccessResult {
        return withContext(Dispatchers.IO) {
            apiResponse.isUserHasLifetimeAccess(parameters)
        }
    }

    /**
     * Reports whether this uid's data is already in Firestore. Calling it before
     * transferDataFromRealtimeToFirestore lets callers skip a repeat transfer.
     */
    override suspend fun isDataTransferedFromRealtimeToFirestore(
        parameters: UidBodyParameters
    ): Boolean {
        return withContext(Dispatchers.IO) {
            apiResponse.isDataTransferedFromRealtimeToFirestore(parameters)
        }
    }

    override suspend fun transferDataFromRealtimeToFirestore(
        parameters: UidBodyParameters
    ): Boolean {
        return withContext(Dispatchers.IO) {
            apiResponse.transferDataFromRealtimeToFirestore(parameters)
        }
    }

    /**
     * Unlike its neighbours, this call runs in the caller's coroutine context with no dispatcher
     * switch, as does storeQuestionnaireData.
     */
    override suspend fun checkQuestionnaireForQuiz(model: UserPostedModel): Boolean =
        apiResponse.checkQuestionnaireForQuiz(model)

    override suspend fun storeQuestionnaireData(modal: QuizModal): Boolean =
        apiResponse.storeQuestionnaireData(modal)

    /**
     * Pairs with setGoogleAccessToken: this call checks whether the token is already stored, and
     * the next one stores it.
     */
    override suspend fun isGooglePurchaseTokenSet(
        parameters: IsGooglePurchaseTokenSetBodyParameters
    ): Boolean {
        return withContext(Dispatchers.IO) {
            apiResponse.isGooglePurchaseTokenSet(parameters)
        }
    }

    override suspend fun setGoogleAccessToken(
        parameters: SetGoogleAccessTokenBodyParameters
    ): Boolean =
        withContext(Dispatchers.IO) {
            apiResponse.setGoogleAccessToken(parameters)
        }

    override suspend fun storePurchaseData(data: PurchaseData): Boolean {
        return withContext(Dispatchers.IO) {
            apiResponse.storePurchaseData(data)
        }
    }

    /**
     * Like getPurchaseDetails and the subscription checks below, this call goes straight to the
     * client without Dispatchers.IO.
     */
    override suspend fun storePurchaseDetailsToPromote(
        model: StorePurchaseDetailsToPromoteModel
    ): Boolean =
        apiResponse.storePurchaseDetailsToPromote(model)

    override suspend fun getPurchaseDetails(): PurchaseResponse =
        apiResponse.getPurchaseDetails()


    override suspend fun sendAllPlatformLinks(request: AllPlatformLinksRequest): CloudFunctionResponse =
        apiResponse.sendAllPlatformLinks(request)


    override suspend fun checkApplePurchase(model: ApplePurchaseModel): SubscriptionResponse =
        apiResponse.checkApplePurchase(model).apply { this.toString() }

    /**
     * Takes the same ApplePurchaseModel as checkApplePurchase but returns the fuller
     * SubscriptionPremiumResponse.
     */
    override suspend fun getFullUserSubscriptionInfo(model: ApplePurchaseModel): SubscriptionPremiumResponse =
        apiResponse.getFullUserSubscriptionInfo(model)

    /**
     * The Google Play check also takes an ApplePurchaseModel as its request body, so one model
     * type serves both store checks.
     */
    override suspend fun isUserSubscribedOnGooglePlay(model: ApplePurchaseModel): AndroidSubscriptionResponse =
        apiResponse.isUserSubscribedOnGooglePlay(model)


}
