/*
 * Describes a badge day with its achieved flag and days still remaining.
 */
package com.obmefen.blocker.streak_screen.badge.data

data class UpcomingBadge(
    val day: Int,
    val achieved: Boolean,
    val daysRemaining: Int
)
