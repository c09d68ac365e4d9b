package com.obmefen.blocker.stats_analytics.block_screens.presentation

import androidx.compose.ui.graphics.Color

/**
 * Slices are in display order; colorByFeature covers every counted feature, including folded ones.
 */
data class BlockBreakdown(
    val slices: List<BlockBreakdownSlice>,
    /** Slice color per feature id. */
    val colorByFeature: Map<String, Color>
)
