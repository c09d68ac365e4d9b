/*
 * Builds a PurchaseData record from a Play Billing Purchase and sends it through
 * SubscriptionHelper.cloudFunctionsUseCase.storePurchaseData, suspending until it returns whether
 * the record was stored. It then tells SubscriptionHelper.onPurchaseListener1 about success or
 * failure on the main dispatcher, passing the product id.
 */
package com.obmefen.blocker.subscription_helper

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun storePurchaseRecord(uid: String,contextPurchase: Purchase) {

    // Initialize params to store. (purchase related parameters)
    val orderId = contextPurchase.orderId ?: ""
    val packageName = contextPurchase.packageName
    // The product id is parsed from the purchase's raw JSON, and the same parse runs again for the
    // listener call.
    val productId = SubUtils.getProductIdFromJson(contextPurchase.originalJson)
    val purchaseTime = contextPurchase.purchaseTime
    val purchaseToken = contextPurchase.purchaseToken
    val quantity = contextPurchase.quantity

    // Initialize the PurchaseData with collected purchase details
    val purchaseData = PurchaseData(
        uid,
        orderId,
        packageName,
        productId,
        purchaseTime,
        purchaseToken,
        quantity
    )

    //storing data through the cloud functions
    val isPurchaseRecordStored = SubscriptionHelper.cloudFunctionsUseCase.storePurchaseData(purchaseData)
    // The coroutine is launched and not joined, so this function can return before the listener
    // runs.
    CoroutineScope(Dispatchers.Main).launch {
        if (isPurchaseRecordStored) {
            if (SubscriptionHelper.onPurchaseListener1 != null) {
                SubscriptionHelper.onPurchaseListener1!!.onPurchaseSuccessListener(
                    SubUtils.getProductIdFromJson(contextPurchase.originalJson)
                )
                // The listener is cleared after the call, so each registered listener hears about
                // at most one stored purchase.
                SubscriptionHelper.onPurchaseListener1 = null
            }
        } else {
            if (SubscriptionHelper.onPurchaseListener1 != null) {
                SubscriptionHelper.onPurchaseListener1!!.onPurchaseFailureListener(
                    SubUtils.getProductIdFromJson(contextPurchase.originalJson)
                )
                SubscriptionHelper.onPurchaseListener1 = null
            }
        }
    }

}
