/*
 * Adapts ApiResponse to the StreakAPIRepo interface. Each method hands its model and continuation,
 * unchanged, to the ApiResponse method with the same purpose and returns whatever that call
 * returns, so a suspension marker or a finished result passes straight back to the caller. The
 * class keeps no state beyond the single ApiResponse reference, and no call here reorders, retries
 * or inspects results. Two calls map to differently named methods: getDaysForStreakInInteger and
 * getLeaderBoardWithoutPagination.
 */
package com.obmefen.blocker.streak_screen.domain.repo;

import com.obmefen.blocker.rest_api.data.server.ApiResponse;
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel;
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel;
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel;
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel;
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel;
import com.obmefen.blocker.streak_screen.data.model.StreakData;
import com.obmefen.blocker.streak_screen.data.model.StreakGetCountResponse;
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount;
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal;
import com.obmefen.blocker.streak_screen.data.model.StreakModel;
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel;
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel;
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel;
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse;

import java.util.List;
import java.util.Map;

import unnamed.Continuation2;

public final class StreakApiRepoImpl implements StreakAPIRepo {

    /**
     * Set once by the constructor and shared by every call. The constructor does no null check, so
     * a null here only shows up as a NullPointerException when the first method runs.
     */
    private final ApiResponse apiResponse;

    public StreakApiRepoImpl(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    @Override
    public Object isUserRelapsed(StreakRelapsedModel model, Continuation2<? super Boolean> continuation) {
        // Returning the delegate's Object as-is keeps the continuation contract. If ApiResponse
        // suspends, the marker travels back to the caller and the Boolean arrives later through
        // continuation.
        return this.apiResponse.isUserRelapsed(model, continuation);
    }

    @Override
    public Object isStreakStarted(StreakStaredModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.isStreakStarted(model, continuation);
    }

    @Override
    public Object saveUserStreakUpData(StreakUpDataUpdateModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveUserStreakUpData(model, continuation);
    }

    @Override
    public Object getUserStreakUpData(StreakStaredModel model, Continuation2<? super StreakData> continuation) {
        // Same request type as isStreakStarted, but this call's result type is StreakData.
        return this.apiResponse.getUserStreakUpData(model, continuation);
    }

    @Override
    public Object saveCurrentStreakDays(SaveCurrentDaysModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveCurrentStreakDays(model, continuation);
    }

    @Override
    public Object saveCompletedDays(SaveCompletedDaysModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveCompletedDays(model, continuation);
    }

    @Override
    public Object saveAchievedDays(SaveAchievedDayModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveAchievedDays(model, continuation);
    }

    @Override
    public Object saveLongestStreak(SaveLongestStreakModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveLongestStreak(model, continuation);
    }

    @Override
    public Object saveIsStreakUpdated(SaveStreakModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveIsStreakUpdated(model, continuation);
    }

    @Override
    public Object saveUserStreakStartedTime(StreakModel model, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.saveUserStreakStartedTime(model, continuation);
    }

    @Override
    public Object getAchievedStreak(StreakModel model, Continuation2<? super Map<Integer, Boolean>> continuation) {
        return this.apiResponse.getAchievedStreak(model, continuation);
    }

    @Override
    public Object getStreakCount(StreakModel model, Continuation2<? super StreakGetCountResponse> continuation) {
        return this.apiResponse.getStreakCount(model, continuation);
    }

    @Override
    public Object saveStreakCount(StreakGetDataCount count, Continuation2<? super Boolean> continuation) {
        // The parameter is named count, but it holds the whole StreakGetDataCount model, which is
        // passed on untouched.
        return this.apiResponse.saveStreakCount(count, continuation);
    }

    @Override
    public Object getDaysForStreak(Continuation2<? super List<Long>> continuation) {
        // Forwards with no model, and the list element type stays Long.
        return this.apiResponse.getDaysForStreak(continuation);
    }

    @Override
    public Object getDaysForStreakInInteger(Continuation2<? super List<Integer>> continuation) {
        // Delegates to getDaysForStreakInteger, whose name lacks the "In" of this interface
        // method. Renaming either side means updating this line.
        return this.apiResponse.getDaysForStreakInteger(continuation);
    }

    @Override
    public Object updateCurrentStreak(UpdateCurrentStreak streak, Continuation2<? super Boolean> continuation) {
        return this.apiResponse.updateCurrentStreak(streak, continuation);
    }

    @Override
    public Object getLeaderBoardWithoutPagination(StreakLeaderBoardPageModal modal, Continuation2<? super LeaderboardResponse> continuation) {
        // Maps to getLeaderboardData, whose name differs from this method's. The page model is
        // passed unchanged.
        return this.apiResponse.getLeaderboardData(modal, continuation);
    }

    /**
     * Takes ApiResponse's $stable value instead of a literal, so this class reports whatever the
     * type of its only field reports.
     */
    public static final int $stable = ApiResponse.$stable;
}
