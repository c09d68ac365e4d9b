/*
 * Carries a numeric status plus a list of StreakDataCount entries, each a date with a count.
 */
package com.obmefen.blocker.streak_screen.data.model

data class StreakGetCountResponse(
    val status : Long,
    val data : List<StreakDataCount>
)
