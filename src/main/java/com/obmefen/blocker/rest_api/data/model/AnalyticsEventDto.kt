/*
 * Carries one analytics event; packageName and blockedValue may be null, isSynced defaults true.
 */
package com.obmefen.blocker.rest_api.data.model

data class AnalyticsEventDto(
    val feature: String,
    val packageName: String?,
    val blockedValue: String?,
    val timestamp: Long,
    val dateString: String,
    val isSynced: Boolean = true
)
