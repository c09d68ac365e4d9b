/*
 * Pairs a uid string with an Int days count, kept from shrinking.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class SaveAchievedDayModel(
    val uid : String,
    val days : Int
)
