/*
 * Pairs a uid with longestStreak, held as a String rather than a number.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class SaveLongestStreakModel(
    val uid : String,
    val longestStreak : String
)
