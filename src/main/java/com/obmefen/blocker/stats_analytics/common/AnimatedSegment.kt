/*
 * Immutable value pairing a height ratio with its colour.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.ui.graphics.Color

internal data class AnimatedSegment(val heightRatio: Float, val color: Color)
