package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * One platform's entry in UnlockPlatforms.
 */
data class PlatformStatus(
    @SerializedName("enabled") val enabled: Boolean? = null
)
