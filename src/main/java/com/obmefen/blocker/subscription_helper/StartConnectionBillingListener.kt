package com.obmefen.blocker.subscription_helper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class StartConnectionBillingListener : BillingClientStateListener {

    /**
     * Reconnects at once, with no delay or limit on attempts.
     */
    override fun onBillingServiceDisconnected() {
        // Try to restart the connection by calling the startConnection() method.
        SubscriptionHelper.startConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // All three queries start only after a successful setup. Any other response code calls
        // initSubscribtion again.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            SubscriptionHelper.queryPurchaseForSubscription()
            SubscriptionHelper.queryPurchasesForProduct()
            SubscriptionHelper.checkIfLifetimeSubscriptionPurchased()
        } else {
            // try to reinitialize it
            SubscriptionHelper.initSubscribtion()
        }
    }
}
