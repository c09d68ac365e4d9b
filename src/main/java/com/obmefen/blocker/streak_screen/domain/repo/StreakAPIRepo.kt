/*
 * The suspending contract for the streak's remote operations. Checks and saves return a Boolean,
 * and reads return a list, a map or a response model. StreakApiRepoImpl implements it by handing
 * each argument model to ApiResponse.
 */
package com.obmefen.blocker.streak_screen.domain.repo

import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakData
import com.obmefen.blocker.streak_screen.data.model.StreakGetCountResponse
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakRelapsedModel
import com.obmefen.blocker.streak_screen.data.model.StreakStaredModel
import com.obmefen.blocker.streak_screen.data.model.StreakUpDataUpdateModel
import com.obmefen.blocker.streak_screen.data.model.UpdateCurrentStreak
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse

/**
 * Server-side streak calls. Parameter names are the ones StreakApiUseCase passes by name.
 */
interface StreakAPIRepo {
    /**
     * Both check calls take a request model and return the server's Boolean answer.
     */
    suspend fun isUserRelapsed(isUserRelapsedModel: StreakRelapsedModel): Boolean
    suspend fun isStreakStarted(userId: StreakStaredModel): Boolean
    suspend fun saveUserStreakUpData(streakUpDataUpdateModel: StreakUpDataUpdateModel): Boolean
    /**
     * The name says update, but this read takes the same StreakStaredModel that isStreakStarted
     * uses.
     */
    suspend fun getUserStreakUpData(streakUpDataUpdateModel: StreakStaredModel): StreakData
    /**
     * The same day list is available in two element types: Long here and Int in the next method.
     */
    suspend fun getDaysForStreak(): List<Long>
    suspend fun getDaysForStreakInInteger(): List<Int>
    suspend fun saveCurrentStreakDays(currentStreakDays: SaveCurrentDaysModel): Boolean
    suspend fun saveCompletedDays(completedDays: SaveCompletedDaysModel): Boolean
    suspend fun saveAchievedDays(achievedDays: SaveAchievedDayModel): Boolean
    suspend fun saveLongestStreak(longestStreak: SaveLongestStreakModel): Boolean
    /**
     * Despite the parameter name, this takes a SaveStreakModel, while saveUserStreakStartedTime
     * below takes a StreakModel.
     */
    suspend fun saveIsStreakUpdated(getStreakTodayRelapsed: SaveStreakModel): Boolean
    suspend fun saveUserStreakStartedTime(getStreakTodayRelapsed: StreakModel): Boolean
    /**
     * Returns a map from Int to Boolean, requested with a StreakModel.
     */
    suspend fun getAchievedStreak(userId: StreakModel): Map<Int, Boolean>
    /**
     * Reading the count takes a StreakModel, while saving it takes a StreakGetDataCount.
     */
    suspend fun getStreakCount(getCountModle: StreakModel): StreakGetCountResponse
    suspend fun saveStreakCount(getCountModle: StreakGetDataCount): Boolean
    suspend fun updateCurrentStreak(updateCurrentStreak: UpdateCurrentStreak): Boolean
    /**
     * Returns the whole leaderboard response for the one page model passed in.
     */
    suspend fun getLeaderBoardWithoutPagination(getLeaderBoardWithoutPaginationModel: StreakLeaderBoardPageModal): LeaderboardResponse
}
