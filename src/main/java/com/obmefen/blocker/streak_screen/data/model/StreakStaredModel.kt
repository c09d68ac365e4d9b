/*
 * Pairs a uid with a streak-started flag, held as a string rather than a Boolean.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakStaredModel(
    val uid : String,
    val isStreakStarted: String,
)
