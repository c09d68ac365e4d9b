/*
 * Holds one immutable snapshot of the stats screen: the chosen tab and day or week, the daily,
 * weekly and per-app stats, a loading flag and two access flags.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel

import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity

/**
 * By default the daily tab is shown at index 0, no stats are loaded (all null), and both access
 * flags are true.
 */
data class StatsUiState(
    val isWeeklyTab: Boolean = false,
    val selectedDayIndex: Int = 0,
    val selectedWeekIndex: Int = 0,
    val dailyStats: DailyStatsEntity? = null,
    val weeklyStats: WeeklyStatsEntity? = null,
    val appDetailStats: AppDetailStatsEntity? = null,
    val currentAppPackage: String? = null,
    val isLoading: Boolean = false,
    val hasAppUsageAccess: Boolean = true,
    val hasWebsiteTracking: Boolean = true,
)
