/*
 * Asks the repository to prune website usage older than a number of days, which defaults to
 * RETENTION_DAYS (30) when the caller passes none.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.usecase

import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository

class PruneWebsiteUsageUseCase(private val repository: WebsiteUsageRepository) {

    suspend operator fun invoke(days: Int = RETENTION_DAYS) {
        repository.pruneOlderThan(days)
    }

    companion object {
        const val RETENTION_DAYS = 30
    }
}
