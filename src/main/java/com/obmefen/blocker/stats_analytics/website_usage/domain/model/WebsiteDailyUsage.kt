package com.obmefen.blocker.stats_analytics.website_usage.domain.model

/** Total time on one site for a calendar day. */
data class WebsiteDailyUsage(
    val domain: String,
    val durationMs: Long,
    val firstAccessedAt: Long,
)
