/*
 * Records a completed purchase on the server in two steps and notifies the pending purchase
 * listener of the outcome. setLifetimeAccess is awaited first, and its boolean result picks the
 * branch. On true, an IO coroutine stores the purchase data, then reports success on the main
 * thread. On false, failure is reported on the main thread. The returned Job is the launched
 * coroutine, so callers are not made to wait for it.
 */
package com.obmefen.blocker.subscription_helper

import com.android.billingclient.api.Purchase
import com.obmefen.blocker.rest_api.data.model.SetLifetimeAccessBodyParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun storeSubscriptionRecord(uid: String, isLifeTimePurchased: Boolean, purchase: Purchase): Job {
    val cloudFunctionsUseCase = SubscriptionHelper.cloudFunctionsUseCase

    // Suspends until the server call returns; a true result leads to storing the purchase data.
    return if (cloudFunctionsUseCase.setLifetimeAccess(
            SetLifetimeAccessBodyParameters(uid, isLifeTimePurchased)
        )
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null orderId is sent as an empty string, and the product id is parsed from the
            // purchase's original JSON.
            SubscriptionHelper.cloudFunctionsUseCase.storePurchaseData(
                PurchaseData(
                    uid,
                    purchase.orderId ?: "",
                    purchase.packageName,
                    SubUtils.getProductIdFromJson(purchase.originalJson),
                    purchase.purchaseTime,
                    purchase.purchaseToken,
                    purchase.quantity
                )
            )
            // Success is reported only after storePurchaseData has returned, and on the main
            // dispatcher so the listener runs on the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (SubscriptionHelper.onPurchaseListener1 != null) {
                    SubscriptionHelper.onPurchaseListener1!!.onPurchaseSuccessListener(
                        SubUtils.getProductIdFromJson(purchase.originalJson)
                    )
                    // Clearing the listener after calling it means one registered listener
                    // receives at most one result.
                    SubscriptionHelper.onPurchaseListener1 = null
                }
            }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            if (SubscriptionHelper.onPurchaseListener1 != null) {
                SubscriptionHelper.onPurchaseListener1!!.onPurchaseFailureListener(
                    SubUtils.getProductIdFromJson(purchase.originalJson)
                )
                // The failure path also clears the listener, so a later record does not notify it
                // again.
                SubscriptionHelper.onPurchaseListener1 = null
            }
        }
    }
}
