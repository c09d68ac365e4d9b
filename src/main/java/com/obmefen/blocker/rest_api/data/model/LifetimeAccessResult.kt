/*
 * Two-flag result holding isLifetimeAccess and isStorePurchaseData, with no serialization
 * annotations.
 */
package com.obmefen.blocker.rest_api.data.model

data class LifetimeAccessResult(
    val isLifetimeAccess: Boolean,
    val isStorePurchaseData: Boolean
)
