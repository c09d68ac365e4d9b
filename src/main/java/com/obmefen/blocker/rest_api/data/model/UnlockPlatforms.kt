/*
 * Per-platform status read by Gson from a JSON object with one optional key for each platform.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * Any platform key missing from the JSON leaves its property null.
 */
data class UnlockPlatforms(
    @SerializedName("android")
    val android: PlatformStatus? = null,
    
    @SerializedName("ios")
    val ios: PlatformStatus? = null,
    
    @SerializedName("macos")
    val macos: PlatformStatus? = null,
    
    @SerializedName("windows")
    val windows: PlatformStatus? = null,
    
    @SerializedName("chrome")
    val chrome: PlatformStatus? = null
)
