/*
 * Response shape: a Long status plus an Int-to-Boolean map message.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class GetAchievedStreakModel(
    val status: Long,
    val message: Map<Int,Boolean>
)
