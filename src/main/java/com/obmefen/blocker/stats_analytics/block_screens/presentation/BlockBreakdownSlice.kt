/*
 * Plain per-slice chart data: a label and icon resource, a color, a count and a share.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation

import androidx.compose.ui.graphics.Color

data class BlockBreakdownSlice(
    val labelRes: Int,
    val color: Color,
    val count: Int,
    val fraction: Float,
    val iconRes: Int
)
