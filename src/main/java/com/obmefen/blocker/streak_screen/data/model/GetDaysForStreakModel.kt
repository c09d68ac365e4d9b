/*
 * Response shape: a Long status plus a list of Long values.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class GetDaysForStreakModel(
    val status: Long,
    val message: List<Long>
)
