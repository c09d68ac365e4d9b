package com.obmefen.blocker.block_screen.analytics.data.model

import com.obmefen.blocker.block_screen.analytics.data.DateUtils

/**
 * Analytics block event entity.
 * [dateString] defaults to today's date from [DateUtils].
 */
data class AnalyticsBlockEventEntity(
    val id: Long = 0,

    val feature: String,
    val packageName: String? = null,
    val blockedValue: String? = null,
    val isSynced: Boolean = false,
    val timestamp: Long = System.currentTimeMillis(),
    val dateString: String = DateUtils.INSTANCE.today
)
