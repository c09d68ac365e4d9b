package com.obmefen.blocker.stats_analytics.dashboard.domain.model

/**
 * One day's bar; segments carry stacked shares, while apps keeps every usage item.
 */
data class DailyStackedBarEntity(
    val dayOfWeek: Int,
    val isSelected: Boolean,
    val segments: List<StackedSegmentEntity>,  // Segments stacked vertically
    val apps: List<UsageItemEntity>            // All usage items for this day
)
