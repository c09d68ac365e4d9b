/*
 * Pairs a uid with completedDays, which is carried as a String.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class SaveCompletedDaysModel(
    val uid : String,
    val completedDays : String
)
