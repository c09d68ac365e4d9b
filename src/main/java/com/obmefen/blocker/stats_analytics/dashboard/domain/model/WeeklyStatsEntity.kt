package com.obmefen.blocker.stats_analytics.dashboard.domain.model

import androidx.compose.runtime.Stable

/**
 * Weekly statistics with daily breakdown for charts and top lists.
 */
@Stable
data class WeeklyStatsEntity(
    val totalScreenTimeMs: Long,
    val dailyAverageMs: Long,
    val maxDailyMs: Long,
    val dailyStackedBars: List<DailyStackedBarEntity>,
    val appUsageList: List<UsageItemEntity>,
    val websiteUsageList: List<UsageItemEntity>,
    // Website analytics
    val totalWebsiteTimeMs: Long = 0L,
    val websiteStackedBars: List<DailyStackedBarEntity> = emptyList(),
    val websiteMaxDailyMs: Long = 0L,
    val websiteDailyAverageMs: Long = 0L
)
