/*
 * Gathers every colour role of the stats dashboard into one immutable value and hands it to
 * composables through a composition local. The companion builds the two fixed palettes a single
 * time, and every call to of returns one of those shared instances rather than a new object. A
 * screen chooses a palette by providing of(isDark) under LocalStatsColors. Composables then read
 * the current palette from that local instead of taking colours as parameters. Because StatsColors
 * is a data class, a tweaked palette can be derived with copy, and two palettes are equal when all
 * twenty-two colours match.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colour palette for the stats dashboard, with a [Light] and a [Dark] variant.
 *
 * [of] picks the variant matching the current light/dark decision.
 */
data class StatsColors(
    val card: Color,
    val title: Color,
    val muted: Color,
    val divider: Color,
    val axis: Color,
    val selection: Color,
    val onSelection: Color,
    val accent: Color,
    val headerGradientStart: Color,
    val headerGradientEnd: Color,
    val headerControl: Color,
    val headerSurface: Color,
    val onHeaderSurface: Color,
    val headerChipIdle: Color,
    val onHeaderChipIdle: Color,
    val headerBubble: Color,
    val promoGradientStart: Color,
    val promoGradientEnd: Color,
    val segmentTrack: Color,
    val segmentSelected: Color,
    val onSegmentSelected: Color,
    val floatingSurface: Color,
) {
    /**
     * Light and Dark are private, so of is the only way outside code reaches a palette. In Dark,
     * headerGradientStart and headerGradientEnd are the same colour, so a gradient drawn between
     * them shows as a flat fill. Some roles are translucent white, such as headerBubble at alpha
     * 0.08 in Light and 0.022 in Dark, so their final look depends on what lies beneath.
     */
    companion object {
        /** Light variant: near-white content surfaces, dark text, blue accents. */
        private val Light: StatsColors = StatsColors(
            card = Color(0xFFF4F8FE),
            title = Color(0xFF002954),
            muted = Color(0xFF64748B),
            divider = Color(0xFFE2E8F0),
            axis = Color(0xFFCBD5E1),
            selection = Color(0xFFDCE9FF),
            onSelection = Color(0xFF1E3A5F),
            accent = Color(0xFF4285F4),
            headerGradientStart = Color(0xFF6BA1FE),
            headerGradientEnd = Color(0xFF1060FE),
            headerControl = Color(0xFF85B1FF),
            headerSurface = Color.White,
            onHeaderSurface = Color(0xFF0066FF),
            headerChipIdle = Color.White.copy(alpha = 0.25f),
            onHeaderChipIdle = Color.White,
            headerBubble = Color.White.copy(alpha = 0.08f),
            promoGradientStart = Color(0xFF1664FF),
            promoGradientEnd = Color(0xFF9AC2FF),
            segmentTrack = Color(0xFFF6FAFF),
            segmentSelected = Color(0xFF0076F4),
            onSegmentSelected = Color.White,
            floatingSurface = Color.White,
        )

        /** Dark variant: deep-navy content surfaces, white text, blue accents. */
        private val Dark: StatsColors = StatsColors(
            card = Color(0xFF1B2836),
            title = Color.White,
            muted = Color(0xFF8694A3),
            divider = Color(0xFF263341),
            axis = Color(0xFF344354),
            selection = Color(0xFF24405E),
            onSelection = Color(0xFFDCE9FF),
            accent = Color(0xFF2B77C7),
            headerGradientStart = Color(0xFF0E1822),
            headerGradientEnd = Color(0xFF0E1822),
            headerControl = Color(0xFF24313F),
            headerSurface = Color(0xFF2B77C7),
            onHeaderSurface = Color.White,
            headerChipIdle = Color(0xFF1E2A38),
            onHeaderChipIdle = Color(0xFF7C8A9A),
            headerBubble = Color.White.copy(alpha = 0.022f),
            promoGradientStart = Color(0xFF101A24),
            promoGradientEnd = Color(0xFF1B2836),
            segmentTrack = Color(0xFF223142),
            segmentSelected = Color(0xFF2B77C7),
            onSegmentSelected = Color.White,
            floatingSurface = Color(0xFF2B3A4B),
        )

        /** Returns [Dark] when [isDark] is true, else [Light]. */
        fun of(isDark: Boolean): StatsColors = if (isDark) Dark else Light
    }
}

/**
 * This default applies only when no provider sits above the reader, and it is always the light
 * palette, even in dark mode. A static local is read without tracking, so providing a different
 * palette recomposes the whole subtree under the provider, not just the readers.
 */
val LocalStatsColors = staticCompositionLocalOf { StatsColors.of(false) }
