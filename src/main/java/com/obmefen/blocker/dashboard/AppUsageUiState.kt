package com.obmefen.blocker.dashboard

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.DailyStatsEntity

/**
 * Defaults are sample data: hourlyUsageMinutes holds 24 values in minutes, one per hour, index 0
 * being midnight.
 */
data class AppUsageUiState(
    // Sample values used as defaults
    val totalTimeFormatted: String = "10 hrs",
    val hourlyUsageMinutes: List<Float> = listOf(
        5f, 5f, 18f, 28f, 38f, 44f, // Midnight - 5 AM
        5f, 5f, 5f, 5f, 36f, 38f,   // 6 AM - 11 AM
        45f, 30f, 5f, 45f, 34f, 50f,// 12 PM - 5 PM
        26f, 12f, 5f, 40f, 5f, 5f   // 6 PM - 11 PM
    ),
    val appUsageList: List<AppUsageItem> = listOf(
        AppUsageItem("Facebook",  "4 hrs", Color(0xFF1877F2)),
        AppUsageItem("Figma",     "4 hrs", Color(0xFF38BDF8)), 
        AppUsageItem("WhatsApp",  "4 hrs", Color(0xFFA5B4FC)),
        AppUsageItem("Reddit",    "4 hrs", Color(0xFF818CF8)),
        AppUsageItem("hello",     "4 hrs", Color(0xFF60A5FA))
    )
)

/** The card's state for one day of the stats: the total, the hours and the apps used most (at most five). */
fun DailyStatsEntity.toAppUsageUiState(context: Context): AppUsageUiState = AppUsageUiState(
    totalTimeFormatted = formatDuration(context, totalScreenTimeMs),
    hourlyUsageMinutes = hourlyUsageMinutes,
    appUsageList = appUsageList.take(5).mapIndexed { index, app ->
        AppUsageItem(app.name, formatDuration(context, app.durationMs), statsPaletteColor(index))
    }
)
