/*
 * Pairs a numeric status with a StorePurchaseDetailsToPromoteModel carried in its message field.
 */
package com.obmefen.blocker.subscription_helper

data class PurchaseResponse(val status: Long, val message: StorePurchaseDetailsToPromoteModel)
