/*
 * Gson-mapped reply whose status and nested Message carry the lifetime-access and purchase-details
 * flags.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class LifetimeAccessResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: Message? = Message()
)
