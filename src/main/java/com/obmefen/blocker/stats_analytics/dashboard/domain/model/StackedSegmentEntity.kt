/*
 * One stacked bar segment, sized by heightRatio and keyed by packageNameOrDomain.
 */
package com.obmefen.blocker.stats_analytics.dashboard.domain.model

data class StackedSegmentEntity(
    val heightRatio: Float,
    val packageNameOrDomain: String
)
