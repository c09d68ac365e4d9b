/*
 * Holds one set of streak fields. Flags, counts and times are all strings, so they need parsing
 * before logic or arithmetic, while days is a mutable list of integers.
 */
package com.obmefen.blocker.streak_screen.data.model

import java.util.ArrayList

data class StreakDetails(
    val currentStreak: String,
    val days: ArrayList<Int>,
    val user_streak_started_time: String,
    val isRelapsed : String,
    val isStreakStarted : String,
    val longestStreak: String,
    val completedDays: String,
    val isStreakUpdated: String,
    val currentStreakDay: String,
)
