/*
 * Holds nine string fields, even flag- and count-like ones; only uid and isBlockList must be
 * given, and the other seven default to null.
 */
package com.obmefen.blocker.rest_api.data.model

data class SyncItemBodyParameters(
    val uid: String,
    val id: String? = null,
    val isApp: String? = null,
    val name: String? = null,
    val type: String? = null,
    val isBlockList: String,
    val blockingType: String? = null,
    val windowsJson: String? = null,
    val dailyLimitMins: String? = null
)
