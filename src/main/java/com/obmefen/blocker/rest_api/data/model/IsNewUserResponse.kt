/*
 * Gson-mapped reply to a new-user check: a numeric status, plus optional uid and Platforms data.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class IsNewUserResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("platforms")
    val platforms: Platforms? = null

)
