/*
 * An immutable snapshot of subscription state; the defaults mean not subscribed, and initial()
 * returns exactly that default snapshot.
 */
package com.obmefen.blocker.subscription_helper

data class SubscriptionState(
    val isSubscribed: Boolean = false,
    val subscribedOrderId: String? = null,
    val purchase: com.android.billingclient.api.Purchase? = null,
    val expiryDate: String? = null,
    val lastUpdated: Long = 0L
) {
    companion object {
        fun initial() = SubscriptionState()
    }
}
