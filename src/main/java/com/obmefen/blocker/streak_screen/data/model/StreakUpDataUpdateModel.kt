/*
 * Carries a uid's streak counts and flags for an update, every value held as a String.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakUpDataUpdateModel(
    val uid: String,
    val completedDays: String,
    val currentStreak: String,
    val currentStreakDay: String,
    val longestStreak: String,
    val isStreakUpdated: String,
    val isStreakStarted: String,
    val isRelapsed:String
)
