/*
 * Holds one subscription purchase entirely as strings, quantity and date included, under
 * snake_case property names.
 */
package com.obmefen.blocker.subscription_helper

data class PurchasedSubscription(
    val quantity: String,
    val product_id: String,
    val transaction_id: String,
    val original_transaction_id: String,
    val purchase_date: String
)
