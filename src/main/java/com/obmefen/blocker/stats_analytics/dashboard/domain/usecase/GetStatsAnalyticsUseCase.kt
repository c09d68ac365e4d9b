/*
 * Passes daily and weekly stats requests unchanged to the repository and combines its two access
 * checks into one StatsPermissions value.
 */
package com.obmefen.blocker.stats_analytics.dashboard.domain.usecase

import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.WeeklyStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.repo.StatsAnalyticsRepository

/**
 * Use case for retrieving stats analytics.
 * Delegates to repository.
 */
class GetStatsAnalyticsUseCase(private val repository: StatsAnalyticsRepository) {

    suspend fun getDaily(dayOffset: Int): DailyStatsEntity {
        return repository.getDailyStats(dayOffset)
    }

    /**
     * The offset defaults to 0 and is forwarded as given, so its meaning and valid range come from
     * the repository implementation.
     */
    suspend fun getWeekly(weekOffset: Int = 0): WeeklyStatsEntity {
        return repository.getWeeklyStats(weekOffset)
    }

    /**
     * Builds a fresh snapshot on each call, since nothing here is stored.
     */
    fun permissions(): StatsPermissions {
        return StatsPermissions(
            hasAppUsageAccess = repository.isAppUsageAccessGranted(),
            hasWebsiteTracking = repository.isWebsiteTrackingEnabled()
        )
    }
}
