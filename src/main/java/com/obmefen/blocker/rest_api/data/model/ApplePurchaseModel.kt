/*
 * Immutable request holder; commonProperties can be omitted and then defaults to null.
 */
package com.obmefen.blocker.rest_api.data.model

data class ApplePurchaseModel(
    val uid: String,
    val isSandbox: Boolean,
    val deviceType: String,
    val commonProperties: Map<String, Any?>? = null,
)
