/*
 * Waits for the billing connection to finish setting up, then launches a prepared purchase flow on
 * an activity. The activity is held weakly, so the pending connection does not keep it from being
 * collected. Every path other than the launch clears SubscriptionHelper.isLaunchInProgress; only a
 * failed setup also reports failure and shows a toast.
 */
package com.obmefen.blocker.subscription_helper

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import java.lang.ref.WeakReference
import com.android.billingclient.api.BillingFlowParams
import com.blankj.utilcode.util.ToastUtils

class MakeSubscriptionBillingListener(
        private val activityRef: WeakReference<Activity>,
        private val billingFlowParams: BillingFlowParams
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val activity = activityRef.get()
                // A finishing or destroyed activity cannot host the billing flow, so the launch is
                // dropped and only the in-progress flag is cleared.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    SubscriptionHelper.launchFlow(activity, billingFlowParams)
                } else {
                    // Activity reference became null or invalid
                    SubscriptionHelper.isLaunchInProgress = false
                }
            } else {
                // On a setup failure the flag is cleared first, then the result is reported as
                // "failed" and the client's debug message is shown.
                SubscriptionHelper.isLaunchInProgress = false
                SubscriptionHelper.reportSubscriptionFinished("failed")
                ToastUtils.showShort(
                    ("Purchase failed: " + billingResult.debugMessage)
                )
            }
        }

        /**
         * A disconnect only releases the in-progress flag; no reconnection is attempted here.
         */
        override fun onBillingServiceDisconnected() {
            SubscriptionHelper.isLaunchInProgress = false
        }
    }
