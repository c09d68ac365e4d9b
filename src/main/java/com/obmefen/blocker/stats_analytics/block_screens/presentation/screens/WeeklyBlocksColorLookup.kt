package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens

import androidx.compose.ui.graphics.Color
import com.obmefen.blocker.stats_analytics.block_screens.presentation.BlockBreakdown
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor

/**
 * Resolves a feature key to its color from the breakdown, falling back to the first palette color
 * when the breakdown has none for it.
 */
internal class WeeklyBlocksColorLookup(
  private val breakdown: BlockBreakdown,
) : (String) -> Color {
  /**
   * Keys absent from the breakdown all fall back to palette color 0, so several unknown features
   * can share one color.
   */
  override fun invoke(featureKey: String): Color =
    breakdown.colorByFeature[featureKey] ?: statsPaletteColor(0)
}
