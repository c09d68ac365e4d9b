/*
 * Holds one day's bar: its dayOfWeek number, a total, and per-feature counts.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.model

data class BlockScreenDayBar(
    val dayOfWeek: Int,
    val total: Int,
    val byType: List<BlockTypeCount>,
)
