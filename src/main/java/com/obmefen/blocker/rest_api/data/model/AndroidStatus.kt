package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/** Data from API. JSON keys are set explicitly. */
data class AndroidStatus(
    @SerializedName("seen") val seen: Boolean? = null,
    @SerializedName("isNewUser") val isNewUser: Boolean? = null
)
