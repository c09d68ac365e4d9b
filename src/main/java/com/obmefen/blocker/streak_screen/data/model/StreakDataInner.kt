/*
 * Adds one nesting level between StreakData and the StreakDetails it carries.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakDataInner(
    val streakData : StreakDetails
)
