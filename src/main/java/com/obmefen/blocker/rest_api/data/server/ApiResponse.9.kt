package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.CommunityPostReportModel
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.streak_screen.data.model.SaveAchievedDayModel
import com.obmefen.blocker.streak_screen.data.model.SaveCompletedDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveCurrentDaysModel
import com.obmefen.blocker.streak_screen.data.model.SaveLongestStreakModel
import com.obmefen.blocker.streak_screen.data.model.SaveStreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakGetDataCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ExceptionLogger

// Suspending calls that send data to the cloud functions service and report whether it answered with status 200.
class ApiResponse(
    val cloudFunctionsApiService: CloudFunctionApiService
){

    /**
     * Runs on Dispatchers.IO and returns true only when the reply status is 200; any other status,
     * or any exception, gives false.
     */
    suspend fun saveStreakCount(countData: StreakGetDataCount): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveStreakCount(countData)
            apiService.status
            // Status is compared as a Long (200L), so a reply of 201 or 204 still counts as
            // failure.
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so callers see only false and never the
            // cause.
            ExceptionLogger.log(e, "API_CALLED", "saveStreakCount", e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Same contract as saveStreakCount: true only on status 200, false on any other status or on
     * an exception, which is logged under this method's name.
     */
    suspend fun saveCompletedDays(temp: SaveCompletedDaysModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveCompletedDays(temp)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "saveCompletedDays", e)
        }
        return@withContext isSuccessFully
    }

    suspend fun saveLongestStreak(currentStreakData: SaveLongestStreakModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveLongestStreak(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "saveLongestStreak", e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Returns the server status as an Int rather than a Boolean, so callers can tell which non-200
     * code came back.
     */
    suspend fun resetPassword(loginModal: LoginModal): Int = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.resetPassword(loginModal)
            response.toString()
            if (response.status == 200L) {
                200
            } else {
                // A status of 500L becomes 500; a value outside the Int range would not keep its
                // number.
                response.status.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            // Any exception is reported as 404, the same code a real server 404 produces.
            404 // Return an error code in case of an exception
        }
    }

    suspend fun saveIsStreakUpdated(currentStreakData: SaveStreakModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveIsStreakUpdated(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "saveIsStreakUpdated", e)
        }
        return@withContext isSuccessFully
    }

    suspend fun saveCurrentStreakDays(currentStreakData: SaveCurrentDaysModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveCurrentStreakDays(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "saveCurrentStreakDays", e)
        }
        return@withContext isSuccessFully
    }

    suspend fun saveAchievedDays(currentStreakData: SaveAchievedDayModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.saveAchievedDays(currentStreakData)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "saveAchievedDays", e)
        }
        return@withContext isSuccessFully
    }

    /**
     * Follows the same pattern as the other save calls: false for every outcome except status 200.
     */
    suspend fun reportPost(reportedPost: CommunityPostReportModel): Boolean = withContext(Dispatchers.IO) {
        var isSuccessFully = false
        try {
            val apiService = cloudFunctionsApiService.reportPost(reportedPost)
            apiService.message
            if (apiService.status == 200L) {//200
                isSuccessFully = true
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e, "API_CALLED", "reportPost", e)
        }
        return@withContext isSuccessFully
    }
}
