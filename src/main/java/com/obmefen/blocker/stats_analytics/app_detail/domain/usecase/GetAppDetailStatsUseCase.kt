/*
 * Fetches one app's detail stats by handing its package name and period offset unchanged to the
 * repository.
 */
package com.obmefen.blocker.stats_analytics.app_detail.domain.usecase

import com.obmefen.blocker.stats_analytics.app_detail.domain.model.AppDetailStatsEntity
import com.obmefen.blocker.stats_analytics.dashboard.domain.repo.StatsAnalyticsRepository

class GetAppDetailStatsUseCase(
    private val repository: StatsAnalyticsRepository
) {
    /**
     * The offset defaults to 0, and the repository decides which period each offset selects.
     */
    suspend operator fun invoke(packageName: String, periodOffset: Int = 0): AppDetailStatsEntity {
        return repository.getAppDetailStats(packageName, periodOffset)
    }
}
