package com.obmefen.blocker.stats_analytics.website_usage.data.database

/** Result shape for the per-hour totals query. */
data class HourTotal(
    val hourOfDay: Int,
    val durationMs: Long
)
