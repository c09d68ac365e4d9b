/*
 * Implements the badge repository as a plain pass-through. Each method hands its model and
 * continuation straight to the injected ApiResponse and returns whatever that call returns, with
 * no caching, mapping or error handling of its own. StreakModuleKt builds it as a Koin singleton,
 * so a single ApiResponse serves every caller.
 */
package com.obmefen.blocker.streak_screen.badge.domain;

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;
import com.obmefen.blocker.rest_api.data.server.ApiResponse;
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse;
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal;
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal;

import unnamed.Continuation2;

public final class StreakBadgeRepoImpl implements StreakBadgeRepo {
    /**
     * Copies ApiResponse's stability value, since the only field holds an ApiResponse.
     */
    public static final int $stable = ApiResponse.$stable;
    private final ApiResponse apiResponse;

    public StreakBadgeRepoImpl(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    @Override
    public Object getStreakBadgesStatus(StreakUidModal streakUidModal, Continuation2<? super BadgeApiResponse> continuation) {
        return this.apiResponse.getStreakBadgesStatus(streakUidModal, continuation);
    }

    @Override
    public Object claimStreakBadge(StreakClaimBadgeModal streakClaimBadgeModal, Continuation2<? super CloudFunctionResponse> continuation) {
        return this.apiResponse.claimStreakBadge(streakClaimBadgeModal, continuation);
    }
}
