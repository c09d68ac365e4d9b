/*
 * Wraps a numeric status around a StreakDataInner, which in turn holds the StreakDetails.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakData(
    val status : Long,
    val data : StreakDataInner
)
