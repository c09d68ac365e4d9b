/*
 * Holds the block-screens UI state: the selected tab, the selected day and week offsets, and the
 * stats loaded for each.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel

import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenDayStats
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenWeekStats

/**
 * Offset 0 is the current day or week; both stats fields stay null until their first fetch
 * completes.
 */
data class BlockScreensUiState(
  val isWeeklyTab: Boolean = false,
  val selectedDayIndex: Int = 0,
  val selectedWeekIndex: Int = 0,
  val dayStats: BlockScreenDayStats? = null,
  val weekStats: BlockScreenWeekStats? = null,
)
