/*
 * Carries streak state and badge lists; every field has a default, so it can be built with no
 * arguments, and only unclaimedBadges is var, so it can be reassigned.
 */
package com.obmefen.blocker.streak_screen.badge.data

data class BadgeResponse(
    val currentStreak: Int = 0,
    val streakStartTime: String? = null,
    val lastActiveTime: String? = null,
    val wasReset: Boolean = false,
    val claimedBadges: List<Int> = emptyList(),
    var unclaimedBadges: List<Int> = emptyList(),
    val nextBadgeToUnlock: Int = 0,
    val serverCurrentTime: String? = null,
    val achievedBadges: List<AchievedBadge> = emptyList(),
    val longestStreak: String? = null
)
