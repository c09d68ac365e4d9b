/*
 * Holds one immutable snapshot of the streak screen's display values, covering elapsed time parts,
 * level progress, milestone text, flags and weekly data, so any change means building a new
 * instance, for example with copy.
 */
package com.obmefen.blocker.streak_screen.ui

/**
 * The defaults describe the state before any data arrives: isLoading starts true, error is null,
 * weeks is empty, and every counter and the progress value start at zero.
 */
data class StreakUiState(
    val completedDays: Int = 0,
    val days: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0,
    val progress: Float = 0f,
    val currentLevelStart: Int = 0,
    val currentLevelEnd: Int = 0,
    val timeLeftText: String = "00:00:00",
    val longestStreak: Int = 0,
    val nextMilestoneText: String = "0 days to next milestone",
    val nextMilestoneDays: String = "0",
    val isBadgeUnlocked: Boolean = false,
    val isLoading: Boolean = true,
    val isStarted: Boolean = false,
    val isSeenAnim: Boolean = false,
    val error: String? = null,
    val weeks: List<WeekData> = emptyList()
)
