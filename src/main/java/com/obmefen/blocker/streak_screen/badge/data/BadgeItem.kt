package com.obmefen.blocker.streak_screen.badge.data

/**
 * A single day-based badge with its texts, image and achievement state.
 */
data class BadgeItem(
    val day: Int,
    val title: String = "",
    val titleRes: Int = 0,
    val achievedDesc: String = "",
    val achievedDescRes: Int = 0,
    val lockedDesc: String = "",
    val lockedDescRes: Int = 0,
    val descArgs: List<Any> = emptyList(),
    val imageRes: Int,
    val isAchieved: Boolean,
    val isClaimed: Boolean,
    val isNextUpcoming: Boolean = false,
    val isLocked: Boolean = false,
    val daysRemaining: Int? = null
)
