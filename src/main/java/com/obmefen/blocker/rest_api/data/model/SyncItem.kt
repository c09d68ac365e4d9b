/*
 * Holds an item's name and id; its five other string fields default to null.
 */
package com.obmefen.blocker.rest_api.data.model

data class SyncItem(
    val name: String,
    val id: String,
    val isApp: String? = null,
    val type: String? = null,
    val blockingType: String? = null,
    val windowsJson: String? = null,
    val dailyLimitMins: String? = null
)
