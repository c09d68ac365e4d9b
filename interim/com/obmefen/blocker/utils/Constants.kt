// Interim (branch launch; VPN commands added on branch dashboard): utils.Constants is missing from
// the tree; this holds only the product ids SubscriptionHelper reads (the same ids its product
// listeners match) and the VPN command values VPNRepoImpl and ReconnectVPNHelper send. The full
// Constants (written by the part that owns utils) replaces it at merge and must keep these values.
package com.obmefen.blocker.utils

object Constants {
    const val MONTHLY_SUBSCRIPTION_ID = "1_month_blocker_subscription"
    const val THREE_MONTH_SUBSCRIPTION_ID = "3_month_blocker_subscription"
    const val HALF_YEARLY_SUBSCRIPTION_ID = "6_months_blocker_subscription"
    const val ANNUAL_SUBSCRIPTION_ID = "yearly_blocker_premium_subscription"
    const val ANNUAL_SPECIAL_OFFER_SUBSCRIPTION_ID = "annual_special_offer"
    const val LIFETIME_PRODUCT_ID = "lifetime_access"
    const val LIFETIME_PRODUCT_ID_DISCOUNTED = "blockp_premium_lifetime_access_2"
    const val START = "START"
    const val STOP = "STOP"
}
