/*
 * Pairs a date string with a fractional Float streak count, one entry of StreakGetCountResponse.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakDataCount(
    val date : String,
    val streakCount : Float,
)
