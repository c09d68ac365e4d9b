package com.obmefen.blocker.stats_analytics.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object StatsTheme {
    /** Returns the StatsColors from the current composition local. */
    val colors: StatsColors
        @Composable
        @ReadOnlyComposable
        get() = LocalStatsColors.current
}
