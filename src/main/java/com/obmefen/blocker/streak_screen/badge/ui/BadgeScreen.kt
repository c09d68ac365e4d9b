package com.obmefen.blocker.streak_screen.badge.ui

import com.blocking.sites.R
import com.obmefen.blocker.streak_screen.badge.AchievementHelper
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem

// The badge screen's list builder. The screen's composables are still only in the decompiled
// BadgeScreenKt.java (out of the build).

/** Milestone days with their badge art, strictly ascending. */
private val badgeMilestones = listOf(
    2 to R.drawable.streak_badge_1, 7 to R.drawable.streak_badge_2, 31 to R.drawable.streak_badge_3,
    45 to R.drawable.streak_badge_4, 55 to R.drawable.streak_badge_5, 78 to R.drawable.streak_badge_6,
    84 to R.drawable.streak_badge_7, 99 to R.drawable.streak_badge_8, 105 to R.drawable.streak_badge_9,
    120 to R.drawable.streak_badge_10, 130 to R.drawable.streak_badge_11, 143 to R.drawable.streak_badge_12,
    155 to R.drawable.streak_badge_13, 169 to R.drawable.streak_badge_14, 185 to R.drawable.streak_badge_15,
)

/**
 * Builds the full fixed list of 15 milestone badges for a streak, in ascending day order. Marks
 * each badge as achieved (recorded in [claimedMilestones] or reached by the streak), claimed,
 * next upcoming or locked, and picks its description resource and format arguments.
 */
fun buildBadgeList(
    currentStreak: Int,
    claimedMilestones: Set<Int>,
    alreadyClaimed: Set<Int>,
    nextBadge: Int,
): List<BadgeItem> {
    // Without a valid next day, use the first milestone above the current streak, else the last.
    val upcomingDay = if (nextBadge <= 0 || nextBadge > 185) {
        badgeMilestones.map { it.first }.firstOrNull { it > currentStreak } ?: badgeMilestones.last().first
    } else {
        nextBadge
    }
    // -1 when the upcoming day is not a milestone: no badge is then upcoming.
    val currentIndex = badgeMilestones.indexOfFirst { it.first == upcomingDay }
    return badgeMilestones.mapIndexed { index, (day, iconRes) ->
        val achieved = day in claimedMilestones || (currentStreak >= day && day > 0)
        val claimed = day in alreadyClaimed
        val isNextUpcoming = day == upcomingDay
        // Only the badge directly after the upcoming one stays unlocked and shows a countdown.
        val isLocked = index > currentIndex + 1 && !achieved
        val daysLeft = if (isNextUpcoming) day - currentStreak else null
        val lockedDescRes = when {
            achieved -> R.string.badge_desc_already_achieved
            isLocked -> R.string.badge_desc_locked
            isNextUpcoming && daysLeft == 1 -> R.string.badge_desc_will_earn_within_1_day
            isNextUpcoming && daysLeft != null && daysLeft > 0 -> R.string.badge_desc_will_earn_in_days
            isNextUpcoming && daysLeft != null -> R.string.badge_desc_earned_claim_now
            else -> R.string.badge_desc_days_to_go
        }
        val descArgs: List<Any> = when {
            !achieved && !isLocked && !isNextUpcoming -> listOf(day - currentStreak)
            isNextUpcoming && daysLeft != null && daysLeft > 0 -> listOf(daysLeft)
            else -> emptyList()
        }
        BadgeItem(
            day = day,
            titleRes = AchievementHelper.getTitleResForStreak(day),
            achievedDescRes = R.string.badge_desc_achieved,
            lockedDescRes = lockedDescRes,
            descArgs = descArgs,
            imageRes = iconRes,
            isAchieved = achieved,
            isClaimed = claimed,
            isNextUpcoming = isNextUpcoming,
            isLocked = isLocked,
            daysRemaining = daysLeft,
        )
    }
}
