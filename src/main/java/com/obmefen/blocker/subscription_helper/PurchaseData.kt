/*
 * Immutable purchase record holding order, package and product identifiers, a Long purchase time,
 * a token and an integer quantity.
 */
package com.obmefen.blocker.subscription_helper

data class PurchaseData(
    val uid: String,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val quantity: Int
)
