/*
 * Holds one finished browser visit to a site; reversed start and end times yield zero duration.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.model

data class WebsiteSession(
    val domain: String,
    val browserPackage: String,
    val startedAt: Long,
    val endedAt: Long,
) {
    val durationMs: Long
        get() = (endedAt - startedAt).coerceAtLeast(0L)
}
