/*
 * Pairs a uid with a relapse flag, held as a string rather than a Boolean.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakRelapsedModel(
    val uid : String,
    val isRelapsed: String,
)
