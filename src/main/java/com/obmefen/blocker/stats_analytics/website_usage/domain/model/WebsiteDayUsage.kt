package com.obmefen.blocker.stats_analytics.website_usage.domain.model

/** One site's total duration for a single calendar day. */
data class WebsiteDayUsage(
    val dateString: String,
    val domain: String,
    val durationMs: Long,
)
