/*
 * Implements StreakAPIRepo with single-expression overrides over one injected ApiResponse. Each
 * call runs in the caller's coroutine, and any exception from ApiResponse reaches the caller
 * unchanged, because nothing here catches it. Return types are mostly inferred from ApiResponse,
 * so a change to a signature there must still fit the interface, or this class stops compiling.
 */
package com.obmefen.blocker.streak_screen.domain.repo

import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak

/**
 * Thin adapter. Every method forwards its argument unchanged to ApiResponse and returns that
 * call's result as is. Nothing is checked, cached or converted here.
 */
class StreakApiRepoImpl(private val apiResponse: ApiResponse) : StreakAPIRepo {
    /**
     * Like most overrides here, the return type is left to inference and must match the
     * interface's Boolean.
     */
    override suspend fun isUserRelapsed(isUserRelapsedModel: StreakRelapsedModel) = apiResponse.isUserRelapsed(isUserRelapsedModel)
    override suspend fun isStreakStarted(userId: StreakStaredModel) = apiResponse.isStreakStarted(userId)
    override suspend fun saveUserStreakUpData(streakUpDataUpdateModel: StreakUpDataUpdateModel) = apiResponse.saveUserStreakUpData(streakUpDataUpdateModel)
    override suspend fun getUserStreakUpData(streakUpDataUpdateModel: StreakStaredModel) = apiResponse.getUserStreakUpData(streakUpDataUpdateModel)
    /**
     * Here and in getAchievedStreak the return type is written out, so a mismatch in ApiResponse
     * shows up on this line.
     */
    override suspend fun getDaysForStreak(): List<Long> = apiResponse.getDaysForStreak()
    // The target name differs: this forwards to getDaysForStreakInteger.
    override suspend fun getDaysForStreakInInteger() = apiResponse.getDaysForStreakInteger()
    override suspend fun saveCurrentStreakDays(currentStreakDays: SaveCurrentDaysModel) = apiResponse.saveCurrentStreakDays(currentStreakDays)
    override suspend fun saveCompletedDays(completedDays: SaveCompletedDaysModel) = apiResponse.saveCompletedDays(completedDays)
    override suspend fun saveAchievedDays(achievedDays: SaveAchievedDayModel) = apiResponse.saveAchievedDays(achievedDays)
    override suspend fun saveLongestStreak(longestStreak: SaveLongestStreakModel) = apiResponse.saveLongestStreak(longestStreak)
    override suspend fun saveIsStreakUpdated(getStreakTodayRelapsed: SaveStreakModel) = apiResponse.saveIsStreakUpdated(getStreakTodayRelapsed)
    override suspend fun saveUserStreakStartedTime(getStreakTodayRelapsed: StreakModel) = apiResponse.saveUserStreakStartedTime(getStreakTodayRelapsed)
    override suspend fun getAchievedStreak(userId: StreakModel): Map<Int, Boolean> = apiResponse.getAchievedStreak(userId)
    /**
     * Returns ApiResponse's StreakGetCountResponse directly, with no default used if the call
     * fails.
     */
    override suspend fun getStreakCount(getCountModle: StreakModel) = apiResponse.getStreakCount(getCountModle)
    override suspend fun saveStreakCount(getCountModle: StreakGetDataCount) = apiResponse.saveStreakCount(getCountModle)
    override suspend fun updateCurrentStreak(updateCurrentStreak: UpdateCurrentStreak) = apiResponse.updateCurrentStreak(updateCurrentStreak)
    // Forwards to getLeaderboardData, passing the model as it is.
    override suspend fun getLeaderBoardWithoutPagination(getLeaderBoardWithoutPaginationModel: StreakLeaderBoardPageModal) =
        apiResponse.getLeaderboardData(getLeaderBoardWithoutPaginationModel)
}
