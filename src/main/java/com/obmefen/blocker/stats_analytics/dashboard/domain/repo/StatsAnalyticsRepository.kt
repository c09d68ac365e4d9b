package com.obmefen.blocker.stats_analytics.dashboard.domain.repo

import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity

/**
 * Repository contract for stats analytics.
 * Implemented in data layer; consumed by use cases.
 */
interface StatsAnalyticsRepository {

    /**
     * Callers pass the offset through unchanged, so any range checking belongs to the
     * implementation.
     */
    suspend fun getDailyStats(dayOffset: Int): DailyStatsEntity

    suspend fun getWeeklyStats(weekOffset: Int = 0): WeeklyStatsEntity

    /** Stats for a single app. */
    suspend fun getAppDetailStats(
        packageName: String,
        dayOffset: Int = 0
    ): AppDetailStatsEntity

    /**
     * These are not suspending, so they can be read outside a coroutine, as permissions() does.
     */
    fun isAppUsageAccessGranted(): Boolean

    fun isWebsiteTrackingEnabled(): Boolean
}
