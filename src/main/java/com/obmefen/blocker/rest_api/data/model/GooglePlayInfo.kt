/*
 * Describes a Google Play subscription; every field has a default, so absent keys leave it
 * inactive with no id.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class GooglePlayInfo(
    val isActive: Boolean = false,
    var subscriptionId: String? = null,

    @SerializedName(
        value = "expiryDate",
        alternate = ["expiry_date", "expires_date", "end_date"])
    val expiryDate: String? = null
)
