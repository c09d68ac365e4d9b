package com.obmefen.blocker.utils

/** App-wide constants. */
object Constants {
    /** Id of the local notification the app posts when a focus session ends or a mail is sent. */
    const val FOCUS_NOTIFICATION_ID = 4242

    // Product ids SubscriptionHelper reads: the same ids its product listeners match.
    const val MONTHLY_SUBSCRIPTION_ID = "1_month_blocker_subscription"
    const val THREE_MONTH_SUBSCRIPTION_ID = "3_month_blocker_subscription"
    const val HALF_YEARLY_SUBSCRIPTION_ID = "6_months_blocker_subscription"
    const val ANNUAL_SUBSCRIPTION_ID = "yearly_blocker_premium_subscription"
    const val ANNUAL_SPECIAL_OFFER_SUBSCRIPTION_ID = "annual_special_offer"
    const val LIFETIME_PRODUCT_ID = "lifetime_access"
    const val LIFETIME_PRODUCT_ID_DISCOUNTED = "blockp_premium_lifetime_access_2"

    // The commands VPNRepoImpl and ReconnectVPNHelper send to the VPN service.
    const val START = "START"
    const val STOP = "STOP"
}
