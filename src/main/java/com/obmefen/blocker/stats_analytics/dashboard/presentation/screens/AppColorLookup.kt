package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens

import androidx.compose.ui.graphics.Color
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor

// Color for an app package; falls back to the first palette color when the package has no entry.
internal class AppColorLookup(
    private val appColors: Map<String, Color>
) : Function1<String, Color> {
    /**
     * Index 0 fallback means every package missing from the map gets the same color.
     */
    override fun invoke(pkg: String): Color =
        appColors[pkg] ?: statsPaletteColor(0)
}
