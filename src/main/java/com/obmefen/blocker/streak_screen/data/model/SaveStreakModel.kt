/*
 * Pairs a uid with isStreakUpdated, held as a String, not a Boolean.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class SaveStreakModel(
    val uid: String,
    val isStreakUpdated: String
)
