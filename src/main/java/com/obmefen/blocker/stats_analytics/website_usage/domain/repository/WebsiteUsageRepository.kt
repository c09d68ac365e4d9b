/*
 * Declares suspend operations that store website sessions and read them back per day, per hour and
 * per domain per hour, plus removal of old data. Days are passed as date strings, while pruning
 * takes a day count.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.repository

import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDailyUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteDayUsage
import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession

/**
 * Recorded website sessions, stored in hourly buckets and read back per day, hour or domain.
 */
interface WebsiteUsageRepository {
    suspend fun dailyUsage(dateString: String): List<WebsiteDailyUsage>

    suspend fun hourlyUsageByDomain(dateString: String): Map<String, List<Float>>

    suspend fun hourlyUsageMinutes(dateString: String): List<Float>

    suspend fun pruneOlderThan(retentionDays: Int)

    suspend fun record(session: WebsiteSession)

    suspend fun usageBetween(startDate: String, endDate: String): List<WebsiteDayUsage>
}
