/*
 * Same shape as PurchaseDetailsInfo minus subscriptionId; expiryDate also reads expiry_date,
 * expires_date or end_date from JSON.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RazorpayInfo(
    val isActive: Boolean = false,
    val planId: String? = null,
    @SerializedName(value = "expiryDate", alternate = ["expiry_date", "expires_date", "end_date"])
    val expiryDate: String? = null
)
