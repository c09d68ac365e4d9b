/*
 * Pairs a uid with currentStreakDay, carried as a String, not a number.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class SaveCurrentDaysModel(
    val uid : String,
    val currentStreakDay : String
)
