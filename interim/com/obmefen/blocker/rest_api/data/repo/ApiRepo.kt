// Interim (branch launch): rest_api.data.repo.ApiRepo is missing from the tree; this holds only
// the methods CloudFunctionsUseCase calls, with the signatures ApiRepoImpl overrides. Helper
// `rest` writes the whole interface; it replaces this file at merge.
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.data.model.UidBodyParameters
import com.obmefen.blocker.subscription_helper.PurchaseData
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.SubscriptionResponse

interface ApiRepo {
    suspend fun checkApplePurchase(model: ApplePurchaseModel): SubscriptionResponse
    suspend fun getFullUserSubscriptionInfo(model: ApplePurchaseModel): SubscriptionPremiumResponse
    suspend fun getPinCode(model: PinCodeModel): CloudFunctionResponse
    suspend fun getPurchaseDetails(): PurchaseResponse
    suspend fun isDataTransferedFromRealtimeToFirestore(body: UidBodyParameters): Boolean
    suspend fun setLifetimeAccess(setLifetimeAccessBodyParameters: SetLifetimeAccessBodyParameters): Boolean
    suspend fun setPinCode(model: PinCodeModel): CloudFunctionResponse
    suspend fun storePurchaseData(data: PurchaseData): Boolean
    suspend fun transferDataFromRealtimeToFirestore(body: UidBodyParameters): Boolean
    suspend fun triggerChromeExtensionInstallEmail(model: ChromeExtensionModel): CloudFunctionResponse
}
