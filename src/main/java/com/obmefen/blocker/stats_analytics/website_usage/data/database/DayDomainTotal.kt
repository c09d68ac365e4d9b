package com.obmefen.blocker.stats_analytics.website_usage.data.database

/** Per-(day, domain) total duration. */
data class DayDomainTotal(
    val dateString: String,
    val domain: String,
    val durationMs: Long
)
