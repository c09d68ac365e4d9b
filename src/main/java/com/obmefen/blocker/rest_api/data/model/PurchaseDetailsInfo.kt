/*
 * Holds purchase subscription state parsed by Gson; expiryDate accepts any of four JSON key
 * spellings when read.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class PurchaseDetailsInfo(
    val isActive: Boolean = false,
    val subscriptionId: String? = null,
    val planId: String? = null,
    @SerializedName(value = "expiryDate", alternate = ["expiry_date", "expires_date", "end_date"])
    val expiryDate: String? = null
)
