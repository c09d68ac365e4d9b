/*
 * Runs each streak repository call as a suspend function on the IO dispatcher, so callers on the
 * main thread can await network or storage work without blocking it. The only state is the
 * injected repository, and every method follows the same pattern: it forwards its single argument
 * unchanged by named parameter and returns the repository's result as is. Writes return a Boolean.
 * Reads return a model, a list or a map. No method catches exceptions, so any failure inside the
 * repository reaches the caller through withContext.
 */
package com.obmefen.blocker.streak_screen.domain.usecases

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
import com.obmefen.blocker.streak_screen.domain.repo.StreakAPIRepo
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers.IO

/**
 * The repository comes in through the constructor, so a test double can stand in for it without
 * changing any of these methods.
 */
class StreakApiUseCase(private val streakAPIRepo: StreakAPIRepo) {


    //STREAK API USER CASES
    suspend fun  saveUserStreakUpData(streakUpDataUpdateModel: StreakUpDataUpdateModel):Boolean = withContext(IO) {
        streakAPIRepo.saveUserStreakUpData(streakUpDataUpdateModel = streakUpDataUpdateModel)
    }

    /**
     * The parameter is a StreakStaredModel despite its name, and the same model type is used by
     * isStreakStarted below.
     */
    suspend fun getUserStreakUpData(streakUpDataUpdateModel: StreakStaredModel):StreakData = withContext(IO) {
        streakAPIRepo.getUserStreakUpData(streakUpDataUpdateModel = streakUpDataUpdateModel)
    }

    suspend fun saveIsStreakUpdated(getStreakTodayRelapsed:SaveStreakModel):Boolean = withContext(IO){
        streakAPIRepo.saveIsStreakUpdated(getStreakTodayRelapsed = getStreakTodayRelapsed)
    }

    suspend fun saveUserStreakStartedTime(getStreakTodayRelapsed: StreakModel):Boolean = withContext(IO){
        streakAPIRepo.saveUserStreakStartedTime(getStreakTodayRelapsed = getStreakTodayRelapsed)
    }

    suspend fun saveCurrentStreakDays(currentStreakDays: SaveCurrentDaysModel):Boolean = withContext(IO){
        streakAPIRepo.saveCurrentStreakDays(currentStreakDays = currentStreakDays)
    }

    suspend fun saveCompletedDays(completedDays: SaveCompletedDaysModel):Boolean = withContext(IO){
        streakAPIRepo.saveCompletedDays(completedDays = completedDays)
    }

    suspend fun saveAchievedDays(achievedDays: SaveAchievedDayModel):Boolean = withContext(IO){
        streakAPIRepo.saveAchievedDays(achievedDays = achievedDays)
    }

    suspend fun saveLongestStreak(longestStreak: SaveLongestStreakModel):Boolean = withContext(IO){
        streakAPIRepo.saveLongestStreak(longestStreak = longestStreak)
    }

    /**
     * This returns the repository's Long list, while getDaysForStreakInInteger below returns its
     * Int list. No conversion between the two happens here, so callers pick whichever type they
     * need.
     */
    suspend fun getDaysForStreak():List<Long> = withContext(IO){
        streakAPIRepo.getDaysForStreak()
    }

    suspend fun getDaysForStreakInInteger():List<Int> = withContext(IO){
        streakAPIRepo.getDaysForStreakInInteger()
    }

    /**
     * The map from the repository is passed through as is, so an empty map reaches the caller
     * unchanged.
     */
    suspend fun getAchievedStreak(userId: StreakModel):Map<Int,Boolean> = withContext(IO){
        streakAPIRepo.getAchievedStreak(userId = userId)
    }

    suspend fun getStreakCount(getCountModle: StreakModel):StreakGetCountResponse = withContext(IO){
        streakAPIRepo.getStreakCount(getCountModle = getCountModle)
    }

    /**
     * Takes a StreakGetDataCount, while getStreakCount above takes a StreakModel and returns a
     * StreakGetCountResponse.
     */
    suspend fun saveStreakCount(getCountModle:StreakGetDataCount):Boolean = withContext(IO){
        streakAPIRepo.saveStreakCount(getCountModle = getCountModle)
    }

    suspend fun isStreakStarted(userId: StreakStaredModel):Boolean = withContext(IO){
        streakAPIRepo.isStreakStarted(userId = userId)
    }

    suspend fun isUserRelapsed(isUserRelapsedModel: StreakRelapsedModel):Boolean = withContext(IO){
        streakAPIRepo.isUserRelapsed(isUserRelapsedModel = isUserRelapsedModel)
    }

    suspend fun updateCurrentStreak(updateCurrentStreak: UpdateCurrentStreak):Boolean = withContext(IO){
        streakAPIRepo.updateCurrentStreak(updateCurrentStreak = updateCurrentStreak)
    }

    /**
     * The whole LeaderboardResponse is returned in one call, and no page handling takes place in
     * this layer.
     */
    suspend fun getLeaderBoardWithoutPagination(getLeaderBoardWithoutPaginationModel : StreakLeaderBoardPageModal):LeaderboardResponse = withContext(IO){
        streakAPIRepo.getLeaderBoardWithoutPagination(getLeaderBoardWithoutPaginationModel = getLeaderBoardWithoutPaginationModel)
    }


    //STREAK API USER CASES

}
