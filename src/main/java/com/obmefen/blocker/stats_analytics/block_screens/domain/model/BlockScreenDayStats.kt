/*
 * Holds one day's total, its per-feature counts, and the list of events.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.model

data class BlockScreenDayStats(
    val total: Int,
    val byType: List<BlockTypeCount>,
    val events: List<BlockScreenEvent>,
)
