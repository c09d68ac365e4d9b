/*
 * Models the badge screen as loading, a success holding badge items, the current streak and the
 * next badge day, or an error message.
 */
package com.obmefen.blocker.streak_screen.badge

import com.obmefen.blocker.streak_screen.badge.data.BadgeItem

sealed class BadgeUiState {
    object Loading : BadgeUiState()
    data class Success(
        val badgeItems: List<BadgeItem>,
        val currentStreak: Int,
        val nextBadgeDay: Int
    ) : BadgeUiState()

    data class Error(val message: String) : BadgeUiState()
}
