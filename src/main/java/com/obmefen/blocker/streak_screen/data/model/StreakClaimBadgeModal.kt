/*
 * Carries an Int badgeDay; uid is nullable and defaults to null when omitted.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class StreakClaimBadgeModal(
    val uid: String? = null,
    val badgeDay : Int
)
