package com.obmefen.blocker.streak_screen.ui

/**
 * Holds the current state of a live streak.
 */
data class LiveStreakData(
    val completedDays: Int,
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val progress: Float,
    val currentLevelStart: Int,
    val currentLevelEnd: Int,
    val timeLeftText: String,
    val longestStreak: Int,
    val daysToNextMilestone: String,
    val isBadgeUnlocked: Boolean,
    val nextMilestoneDays: String
)
