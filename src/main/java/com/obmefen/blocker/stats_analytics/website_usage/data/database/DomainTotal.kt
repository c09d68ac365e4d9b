/*
 * Holds one domain's summed duration and earliest first-access time for a day.
 */
package com.obmefen.blocker.stats_analytics.website_usage.data.database

data class DomainTotal(
    val domain: String,
    val durationMs: Long,
    val firstAccessedAt: Long
)
