/*
 * Holds a subscription status reply: status, activity, receipt flag, purchased subscriptions,
 * message.
 */
package com.obmefen.blocker.subscription_helper

data class SubscriptionResponse(
    val status: Long,
    val isActive: Boolean,
    val hasReceiptStored: Boolean,
    val purchasedSubscriptions: List<PurchasedSubscription>,
    val message: String,
)
