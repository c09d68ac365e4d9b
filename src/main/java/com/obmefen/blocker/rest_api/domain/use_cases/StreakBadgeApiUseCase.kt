/*
 * Gives the streak screen two badge operations, each of which runs one streak badge repository
 * call inside withContext(Dispatchers.IO) and returns that call's result as is. The status lookup
 * and the claim are independent, and the code sets no order between them.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse
import com.obmefen.blocker.streak_screen.badge.domain.StreakBadgeRepo
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreakBadgeApiUseCase(private val streakBadgeRepo: StreakBadgeRepo) {

    /**
     * The UID wrapper goes to the repository unchanged, and its badge response comes back
     * unmodified.
     */
    suspend fun getStreakBadgesStatus(streakUidModal: StreakUidModal): BadgeApiResponse =
        withContext(Dispatchers.IO) {
            streakBadgeRepo.getStreakBadgesStatus(streakUidModal)
        }

    /**
     * Any exception from the claim call is rethrown to the caller.
     */
    suspend fun claimStreakBadge(streakClaimBadgeModal: StreakClaimBadgeModal): CloudFunctionResponse =
        withContext(Dispatchers.IO) {
            streakBadgeRepo.claimStreakBadge(streakClaimBadgeModal)
        }



}
