/*
 * Gson body for a new-user check: uid is required, while deviceType and seen default to null.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class IsNewUserRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("deviceType")
    val deviceType: String? = null,
    @SerializedName("seen")
    val seen: String? = null

)
