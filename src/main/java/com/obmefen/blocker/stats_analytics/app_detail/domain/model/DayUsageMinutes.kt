/*
 * Pairs a day's start time, in milliseconds, with that day's usage minutes.
 */
package com.obmefen.blocker.stats_analytics.app_detail.domain.model

data class DayUsageMinutes(
    val dayStartMs: Long,
    val minutes: Float
)
