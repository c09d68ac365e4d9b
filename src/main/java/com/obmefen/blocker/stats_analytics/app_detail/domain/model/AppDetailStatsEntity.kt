/*
 * One app's usage: millisecond totals, hourly and daily minute series, and nullable lowest and
 * peak hours.
 */
package com.obmefen.blocker.stats_analytics.app_detail.domain.model

data class AppDetailStatsEntity(
    val appName: String,
    val packageName: String,
    val totalWeeklyMs: Long,
    val dailyMs: Long,
    val hourlyUsageMinutes: List<Float>,
    val weeklyDailyMinutes: List<DayUsageMinutes>,
    val lowestUsageHour: Int?,
    val peakUsageHour: Int?
)
