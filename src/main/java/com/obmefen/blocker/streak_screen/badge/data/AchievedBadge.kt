/*
 * Holds one badge's day and whether it is achieved and claimed.
 */
package com.obmefen.blocker.streak_screen.badge.data

data class AchievedBadge(
    val day: Int,
    val achieved: Boolean,
    val claimed: Boolean
)
