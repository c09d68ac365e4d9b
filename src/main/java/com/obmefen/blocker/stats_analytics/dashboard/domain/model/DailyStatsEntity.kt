/*
 * Bundles one day's usage statistics: screen time totals, hourly minutes, app and website item
 * lists, and per-package and per-domain hourly breakdowns.
 */
package com.obmefen.blocker.stats_analytics.dashboard.domain.model

/**
 * The website and per-key hourly fields default to empty or zero, so callers may omit them.
 */
data class DailyStatsEntity(
    val totalScreenTimeMs: Long,
    val hourlyUsageMinutes: List<Float>,
    val appUsageList: List<UsageItemEntity>,
    val websiteUsageList: List<UsageItemEntity>,
    val lowestUsageHour: Int?,
    val peakUsageHour: Int?,
    val hourlyUsageByPackage: Map<String, List<Float>> = emptyMap(),
    val totalWebsiteTimeMs: Long = 0L,
    val websiteHourlyUsageMinutes: List<Float> = emptyList(),
    val websiteHourlyUsageByDomain: Map<String, List<Float>> = emptyMap() // per-domain hourly breakdown
)
