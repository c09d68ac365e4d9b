/*
 * Holds a week's total, per-feature counts, daily bars, and a separate maxDailyCount value.
 */
package com.obmefen.blocker.stats_analytics.block_screens.domain.model

data class BlockScreenWeekStats(
    val total: Int,
    val byType: List<BlockTypeCount>,
    val dailyBars: List<BlockScreenDayBar>,
    val maxDailyCount: Int,
)
