/*
 * Pairs a feature name with an integer count and a Float fraction.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.model

data class BlockTypeCount(
    val feature: String,
    val count: Int,
    val fraction: Float,
)
