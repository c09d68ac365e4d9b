/*
 * Forwards each request to ApiRepo inside withContext on the IO dispatcher, so callers can invoke
 * these suspend functions from any coroutine context, including the main thread. Each method
 * passes its argument to the matching repository method and returns the result unchanged, with no
 * caching, retry or conversion. No state is kept besides the injected repository, so calls are
 * independent of each other.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.rest_api.data.repo.ApiRepo
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.SubscriptionResponse

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class CloudFunctionsUseCase(private val apiRepo: ApiRepo) {
    /**
     * Exceptions thrown by the repository are rethrown from withContext to the caller, so error
     * handling belongs to the calling code.
     */
    suspend fun checkApplePurchase(body: ApplePurchaseModel): SubscriptionResponse = withContext(IO) {
        apiRepo.checkApplePurchase(body)
    }

    suspend fun getFullUserSubscriptionInfo(body: ApplePurchaseModel): SubscriptionPremiumResponse = withContext(IO) {
        apiRepo.getFullUserSubscriptionInfo(body)
    }

    suspend fun getPinCode(pinCodeModel: PinCodeModel): CloudFunctionResponse = withContext(IO) {
        apiRepo.getPinCode(pinCodeModel)
    }

    suspend fun getPurchaseDetails(): PurchaseResponse = withContext(IO) {
        apiRepo.getPurchaseDetails()
    }

    /**
     * The Boolean is the repository's value as is; no fallback value is substituted if the
     * repository throws.
     */
    suspend fun isDataTransferedFromRealtimeToFirestore(body: UidBodyParameters): Boolean =
        withContext(IO) {
            apiRepo.isDataTransferedFromRealtimeToFirestore(body)
        }

    suspend fun setLifetimeAccess(setLifetimeAccessBodyParameters: SetLifetimeAccessBodyParameters): Boolean =
        withContext(IO) {
            apiRepo.setLifetimeAccess(setLifetimeAccessBodyParameters)
        }

    suspend fun setPinCode(pinCodeModel: PinCodeModel): CloudFunctionResponse = withContext(IO) {
        apiRepo.setPinCode(pinCodeModel)
    }

    suspend fun storePurchaseData(purchaseDataModel: PurchaseData): Boolean = withContext(IO) {
        apiRepo.storePurchaseData(purchaseDataModel)
    }

    /**
     * If the calling coroutine is cancelled while this suspends, withContext ends with a
     * CancellationException instead of a result.
     */
    suspend fun transferDataFromRealtimeToFirestore(body: UidBodyParameters): Boolean = withContext(IO) {
        apiRepo.transferDataFromRealtimeToFirestore(body)
    }

    /**
     * The caller's coroutine resumes on its own dispatcher once the repository returns, so the
     * response can be handled directly on the main thread.
     */
    suspend fun triggerChromeExtensionInstallEmail(chromeExtensionModel: ChromeExtensionModel): CloudFunctionResponse =
        withContext(IO) {
            apiRepo.triggerChromeExtensionInstallEmail(chromeExtensionModel)
        }
}
