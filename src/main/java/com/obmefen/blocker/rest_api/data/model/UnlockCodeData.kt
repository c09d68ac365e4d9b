/*
 * Holds the fields of an unlock-code response as one immutable value that Gson fills from JSON,
 * with each property bound to its JSON key through @SerializedName. Because of that binding, a
 * Kotlin property can be renamed without changing which key it reads. Nested platform data is read
 * into UnlockPlatforms.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key absent from the JSON stays null. Callers must therefore null-check each
 * field, including the Boolean flags and lists, before using it.
 */
data class UnlockCodeData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("waitMinutes") val waitMinutes: Int? = null,
    @SerializedName("waitLabel") val waitLabel: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("canVerify") val canVerify: Boolean? = null,
    @SerializedName("supportCodeAvailable") val supportCodeAvailable: Boolean? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("itemScoped") val itemScoped: Boolean? = null,
    @SerializedName("mascotName") val mascotName: String? = null,
    @SerializedName("requestedAt") val requestedAt: Long? = null,
    @SerializedName("deliverAt") val deliverAt: Long? = null,
    @SerializedName("floorDeliverAt") val floorDeliverAt: Long? = null,
    @SerializedName("codeExpiresAt") val codeExpiresAt: Long? = null,
    @SerializedName("waitOptionsMinutes") val waitOptionsMinutes: List<Int>? = null,
    @SerializedName("canRequest") val canRequest: Boolean? = null,
    @SerializedName("canCancel") val canCancel: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("secondsUntilDelivery") val secondsUntilDelivery: Long? = null,
    @SerializedName("countdownLabel") val countdownLabel: String? = null,
    @SerializedName("secondsUntilExpiry") val secondsUntilExpiry: Long? = null,
    @SerializedName("unlocked") val unlocked: Boolean? = null,
    @SerializedName("codeType") val codeType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("enabledOn") val enabledOn: List<String>? = null,
    @SerializedName("platforms") val platforms: UnlockPlatforms? = null,
)
