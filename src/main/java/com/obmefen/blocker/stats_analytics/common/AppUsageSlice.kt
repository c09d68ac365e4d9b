package com.obmefen.blocker.stats_analytics.common

import androidx.compose.ui.graphics.Color

/** A usage duration together with the colour it is drawn in. */
data class AppUsageSlice(val durationMs: Long, val color: Color)
