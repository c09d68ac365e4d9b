/*
 * Same shape as GetDaysForStreakModel, but the list holds Ints instead.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class GetDaysForStreakModelInteger(
    val status: Long,
    val message: List<Int>
)
