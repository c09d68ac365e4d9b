/*
 * Immutable record pairing a numeric status and a boolean message with subscription and
 * purchase-token strings.
 */
package com.obmefen.blocker.subscription_helper

data class AndroidSubscriptionResponse(
    val status: Long,
    val message: Boolean,
    val subscriptionId: String,
    val purchaseToken: String
)
