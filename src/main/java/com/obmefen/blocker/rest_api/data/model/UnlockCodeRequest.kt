/*
 * Gson request body for an unlock-code call: every request carries an action string and a uid, and
 * every other field is optional and defaults to null.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null properties are left out of the JSON, so a request built with
 * only action and uid serializes to just those two keys.
 */
data class UnlockCodeRequest(
    @SerializedName("action")
    val action: String,
    
    @SerializedName("uid")
    val uid: String,
    
    @SerializedName("waitMinutes")
    val waitMinutes: Int? = null,
    
    @SerializedName("email")
    val email: String? = null,
    
    @SerializedName("mascotName")
    val mascotName: String? = null,
    
    @SerializedName("deviceName")
    val deviceName: String? = null,
    
    @SerializedName("deviceType")
    val deviceType: String? = null,
    
    @SerializedName("language")
    val language: String? = null,
    
    @SerializedName("key")
    val key: String? = null,
    
    @SerializedName("itemName")
    val itemName: String? = null,
    
    @SerializedName("code")
    val code: String? = null,
    
    @SerializedName("force")
    val force: Boolean? = null,
    
    @SerializedName("readOnly")
    val readOnly: Boolean? = null,
    
    @SerializedName("cancelToken")
    val cancelToken: String? = null
)
