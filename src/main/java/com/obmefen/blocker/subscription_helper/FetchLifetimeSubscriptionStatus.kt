/*
 * Asks the server for the user's full subscription info and applies it through SubscriptionHelper.
 * If the call throws, it falls back to the locally stored subscribed flag instead. Either way, the
 * finally block clears SubscriptionHelper.isSyncingSubscription when it ends.
 */
package com.obmefen.blocker.subscription_helper

import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse

internal suspend fun fetchLifetimeSubscriptionStatus(uid: String) {
    try {
        val applePurchaseModel = ApplePurchaseModel(
            uid,
            false,
            "Android",
            BlockPAnalytics.commonPropertiesForRequest()
        )
        val subscriptionPremiumResponse: SubscriptionPremiumResponse =
            SubscriptionHelper.cloudFunctionsUseCase.getFullUserSubscriptionInfo(applePurchaseModel)
        SubscriptionHelper.handleSubscription(subscriptionPremiumResponse)
        // Only a premium response sets this flag; a non-premium response leaves its stored value
        // unchanged.
        if (subscriptionPremiumResponse.hasPremium()) {
            AppPreferenceUseCase.blockPFreePremiumScreenShown = (true)
        }
    } catch (e: Exception) {
        // Fallback to local subscription status
        val isUserSubscribed = AppPreferenceUseCase.getIsUserSubscribed()
        // On any exception, the local subscribed flag fills the premium, discount and trial
        // fields, and lifetime is always marked true. No server model is fetched, so this path
        // makes no further network call.
        SubscriptionHelper.changeProfileValuesForPremiumContent(
            isPremiumSubscribed = isUserSubscribed,
            subscriptionId = null,
            wasDiscountSelected = isUserSubscribed,
            isTrialUsed = isUserSubscribed,
            isLifeTime = true,
            subscriptionType = null,
            shouldFetchServerModel = false,
            logDescription = "error: ${e.message}",
            isNewPurchase = false
        )
    } finally {
        // Runs on success and failure alike, so the sync flag never stays set after this function
        // returns or throws.
        SubscriptionHelper.isSyncingSubscription = false
    }
}
