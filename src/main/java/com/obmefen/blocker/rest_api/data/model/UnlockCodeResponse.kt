/*
 * Gson-mapped reply to an unlock-code request: a success flag, a message and optional data.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class UnlockCodeResponse(
    @SerializedName("success")
    val success: Boolean,
    
    @SerializedName("message")
    val message: String,
    
    @SerializedName("data")
    val data: UnlockCodeData? = null
)
