package com.obmefen.blocker.stats_analytics.block_screens.presentation

import unnamed.ColorUtils

/**
 * Fraction is carried or summed from the inputs, never recomputed from count.
 */
data class BlockBreakdownSlice(
    val labelRes: Int,
    val color: ColorUtils,
    val count: Int,
    val fraction: Float,
    val iconRes: Int
)
