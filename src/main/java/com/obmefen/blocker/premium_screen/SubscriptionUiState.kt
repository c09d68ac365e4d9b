/*
 * Holds whether a subscription is active and, optionally, its product id.
 */
package com.obmefen.blocker.premium_screen

data class SubscriptionUiState(
    val isSubscribed: Boolean,
    var productId: String? = null
)
