package com.obmefen.blocker.stats_analytics.website_usage.data.database

/**
 * Result shape for total time per (domain, hour) for a single day.
 */
data class DomainHourTotal(
    val domain: String,
    val hourOfDay: Int,
    val durationMs: Long
)
