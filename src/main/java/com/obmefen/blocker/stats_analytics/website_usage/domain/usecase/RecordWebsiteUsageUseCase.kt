/*
 * Saves a website session through the repository only if it lasted at least one second. For
 * example, 999 ms is dropped silently, while 1000 ms is recorded.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.usecase

import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository

class RecordWebsiteUsageUseCase(private val repository: WebsiteUsageRepository) {

    suspend operator fun invoke(session: WebsiteSession) {
        if (session.durationMs < MIN_SESSION_MS) return
        repository.record(session)
    }

    private companion object {
        const val MIN_SESSION_MS = 1000L
    }
}
