/*
 * Declares the two suspend operations behind streak badges: a status lookup keyed by a
 * StreakUidModal, and a claim described by a StreakClaimBadgeModal. Both suspend, so callers need
 * a coroutine.
 */
package com.obmefen.blocker.streak_screen.badge.domain

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal

/**
 * Badge data source: BadgeApiResponse for status, CloudFunctionResponse for a claim.
 */
interface StreakBadgeRepo {
    suspend fun getStreakBadgesStatus(streakUidModal: StreakUidModal): BadgeApiResponse

    suspend fun claimStreakBadge(streakClaimBadgeModal: StreakClaimBadgeModal): CloudFunctionResponse
}
