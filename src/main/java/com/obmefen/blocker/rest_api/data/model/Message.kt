/*
 * Nested flags of a lifetime-access reply, mapped from snake_case JSON keys; both default to null.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("lifetime_access")
    var lifetimeAccess: Boolean? = null,

    @SerializedName("has_purchase_details")
    var hasPurchaseDetails: Boolean? = null
)
