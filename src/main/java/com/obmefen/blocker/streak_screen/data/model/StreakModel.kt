/*
 * Pairs a uid with the streak start time, which is kept as a string.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakModel(
    val uid : String,
    val user_streak_started_time: String,
)
