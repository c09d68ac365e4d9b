/*
 * Declares the two streak badge calls: fetching badge status for a uid model and claiming a badge,
 * each handing its typed response to the given continuation.
 */
package com.obmefen.blocker.streak_screen.badge.domain;

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse;
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal;
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal;

import unnamed.Continuation2;

public interface StreakBadgeRepo {
    Object getStreakBadgesStatus(StreakUidModal streakUidModal, Continuation2<? super BadgeApiResponse> continuation);

    Object claimStreakBadge(StreakClaimBadgeModal streakClaimBadgeModal, Continuation2<? super CloudFunctionResponse> continuation);
}
