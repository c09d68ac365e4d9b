/*
 * Holds one app's display name, its already formatted duration text, and its color.
 */
package com.obmefen.blocker.dashboard

import androidx.compose.ui.graphics.Color

data class AppUsageItem(
    val name: String,
    val durationText: String,
    val color: Color
)
