package com.obmefen.blocker.streak_screen.badge.domain

import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal

/**
 * Forwards each call unchanged to the ApiResponse it was given. No caching, mapping or error
 * handling happens here.
 */
class StreakBadgeRepoImpl(private val apiResponse: ApiResponse) : StreakBadgeRepo {
    override suspend fun getStreakBadgesStatus(streakUidModal: StreakUidModal) =
        apiResponse.getStreakBadgesStatus(streakUidModal)

    override suspend fun claimStreakBadge(streakClaimBadgeModal: StreakClaimBadgeModal) =
        apiResponse.claimStreakBadge(streakClaimBadgeModal)
}
