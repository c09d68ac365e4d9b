/*
 * Unlike StreakDataCount, stores an Int count together with a uid and a Long last-active time.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakGetDataCount(
    val uid : String,
    val date : String,
    val streakCount : Int,
    val last_active_time : Long
)
