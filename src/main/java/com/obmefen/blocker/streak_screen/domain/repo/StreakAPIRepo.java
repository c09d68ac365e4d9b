/*
 * Declares the server-side streak operations: reporting relapses and starts, saving and reading
 * per-user streak data, day counts, achievements and the longest streak, and fetching a
 * leaderboard. Each method takes a request model and a Continuation2 and returns Object. The
 * returned value is either the result itself or a suspension marker, and in the second case the
 * result arrives later through the continuation. StreakApiRepoImpl implements the interface by
 * forwarding each call to ApiResponse.
 */
package com.obmefen.blocker.streak_screen.domain.repo;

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

public interface StreakAPIRepo {
    Object isUserRelapsed(
            StreakRelapsedModel model,
            Continuation2<? super Boolean> continuation
    );

    /**
     * Takes the same StreakStaredModel type as getUserStreakUpData, but yields only a Boolean,
     * while that method yields a full StreakData.
     */
    Object isStreakStarted(StreakStaredModel streakModel, Continuation2<? super Boolean> continuation);

    Object saveUserStreakUpData(
            StreakUpDataUpdateModel model,
            Continuation2<? super Boolean> continuation
    );

    Object getUserStreakUpData(
            StreakStaredModel streakModel,
            Continuation2<? super StreakData> continuation
    );


    /**
     * Only this method and getDaysForStreakInInteger take no request model, and the two differ
     * only in list element type: Long here, Integer there.
     */
    Object getDaysForStreak(
            Continuation2<? super List<Long>> continuation
    );

    Object getDaysForStreakInInteger(
            Continuation2<? super List<Integer>> continuation
    );


    /**
     * This save method and each one below it report their outcome as a Boolean delivered through
     * the continuation, not as a plain return value.
     */
    Object saveCurrentStreakDays(
            SaveCurrentDaysModel streakId,
            Continuation2<? super Boolean> position);

    Object saveCompletedDays(
            SaveCompletedDaysModel streakId,
            Continuation2<? super Boolean> position);

    Object saveAchievedDays(
            SaveAchievedDayModel streakId,
            Continuation2<? super Boolean> position);


    Object saveLongestStreak(
            SaveLongestStreakModel longestStreakModel,
            Continuation2<? super Boolean> position);


    Object saveIsStreakUpdated(
            SaveStreakModel saveStreakModel,
            Continuation2<? super Boolean> position);

    Object saveUserStreakStartedTime(
            StreakModel streakModel,
            Continuation2<? super Boolean> position);


    /**
     * The result is a Map from Integer to Boolean, unlike the Boolean-only save calls around it.
     */
    Object getAchievedStreak(
            StreakModel streakModel,
            Continuation2<? super Map<Integer, Boolean>> continuation
    );


    Object getStreakCount(
            StreakModel model,
            Continuation2<? super StreakGetCountResponse> continuation
    );

    Object saveStreakCount(
            StreakGetDataCount model,
            Continuation2<? super Boolean> continuation
    );

    Object updateCurrentStreak(
            UpdateCurrentStreak model,
            Continuation2<? super Boolean> continuation
    );

    /**
     * StreakApiRepoImpl backs this with ApiResponse.getLeaderboardData, so the two names do not
     * match.
     */
    Object getLeaderBoardWithoutPagination(
            StreakLeaderBoardPageModal model,
            Continuation2<? super LeaderboardResponse> continuation
    );

}
