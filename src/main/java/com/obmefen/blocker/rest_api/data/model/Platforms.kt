/*
 * Wraps an optional Android status read from the JSON key android, left null when absent.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class Platforms(
    @SerializedName("android") val android: AndroidStatus? = null
)
