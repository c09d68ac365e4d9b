/*
 * Holds Apple status: an active flag, product id and expiry date string.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills expiryDate from any one of four JSON key spellings.
 */
data class AppleInfo(
    val isActive: Boolean = false,
    val product_id: String? = null,
    @SerializedName(value = "expiryDate", alternate = ["expiry_date", "expires_date", "end_date"]) val expiryDate: String? = null
)
