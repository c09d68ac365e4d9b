/*
 * Immutable purchase details with a string id, a Long date and an amount kept as a string.
 */
package com.obmefen.blocker.subscription_helper

data class StorePurchaseDetailsToPromoteModel(
    val purchaseId: String,
    val purchaseDate: Long,
    val purchaseAmount: String
)
