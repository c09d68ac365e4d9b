/*
 * Gives callers one object for all streak state and scheduling: most methods pass straight through
 * to StreakRepo, with callers' parameter names mapped onto the repo's. The two midnight methods
 * add logic that reads and writes the stored completed-days count, the longest streak, the start
 * time and the streaked-today flag. They share that flag, and the increment clears it, so reset
 * must run before increment: run the other way round, a day that was streaked would be counted and
 * then wiped out by the reset. Suspending members wait on stored state; the plain ones compute or
 * touch alarms directly.
 */
package com.obmefen.blocker.streak_screen.domain.usecases

import com.obmefen.blocker.streak_screen.domain.repo.StreakRepo

/**
 * Pass-through layer over StreakRepo.
 */
class StreakUseCases(private val streakRepo: StreakRepo) {
    suspend fun getIsUserStartedJourneyUseCase(): Boolean = streakRepo.getIsUserStartedJourney()
    suspend fun setIsUserStartedJourneyUseCase(isStarted: Boolean) = streakRepo.setIsUserStartedJourney(isStarted)
    suspend fun getUserStreakStartTimeUseCase(): Long = streakRepo.getUserStreakStartTime()
    /**
     * The value named streakId is stored as the streak's start time.
     */
    suspend fun setUserStreakStartTimeUseCase(streakId: Long) = streakRepo.setUserStreakStartTime(streakId)
    suspend fun isDayUnlocked(day: Int): Boolean = streakRepo.isDayUnlocked(day)
    fun getRandomFutureStatus(day: Int): String = streakRepo.getRandomFutureStatus(day)
    fun getRandomTodayStatus(day: Int): String = streakRepo.getRandomTodayStatus(day)
    fun getRandomCompletedStatus(): String = streakRepo.getRandomCompletedStatus()
    fun getStreakProgress(daysStreak: Int): Float = streakRepo.getStreakProgress(daysStreak)
    suspend fun getServerTimeReference(): Pair<Long, Long>? = streakRepo.getServerTimeReference()
    /**
     * storeTime becomes the local timestamp of the saved pair.
     */
    suspend fun setServerTimeReference(serverTime: Long, storeTime: Long) = streakRepo.setServerTimeReference(serverTime, storeTime)
    suspend fun getIsUserSeenStreakAnimations(): Boolean = streakRepo.getIsUserSeenStreakAnimations()
    /**
     * The flag named isStarted is stored as whether the streak animations were seen.
     */
    suspend fun setIsUserSeenStreakAnimations(isStarted: Boolean) = streakRepo.setIsUserSeenStreakAnimations(isStarted)
    suspend fun getStreakServerCurrentTime(): Long = streakRepo.getStreakServerCurrentTime()
    suspend fun setStreakServerCurrentTime(currentServerTime: Long) = streakRepo.setStreakServerCurrentTime(currentServerTime)
    suspend fun setStreakCompletedDaysUseCase(completedDays: Int) = streakRepo.setStreakCompletedDays(completedDays)
    suspend fun getStreakCompletedDaysUseCase(): Int = streakRepo.getStreakCompletedDays()
    suspend fun setUserCurrentStreakDaysUseCase(currentStreakDays: Int) = streakRepo.setUserCurrentStreakDays(currentStreakDays)
    suspend fun getUserCurrentStreakDaysUseCase(): Int = streakRepo.getUserCurrentStreakDays()
    // Named without the UseCase suffix, but it passes the result through like the other getters.
    suspend fun getLongestStreakDays(): Int = streakRepo.getLongestStreakDays()
    suspend fun scheduleStreakEveryDayNotificationUseCase() = streakRepo.scheduleStreakEveryDayNotification()
    fun calculateDaysFromTimestamp(timestamp: Long): Long = streakRepo.calculateDaysFromTimestamp(timestamp)
    fun getNextStreakAchievement(currentDays: Int): String = streakRepo.getNextStreakAchievement(currentDays)
    suspend fun setLongestStreakDaysUseCase(days: Int) = streakRepo.setLongestStreakDays(days)
    suspend fun updateStreakUnlocksUseCase(day: Int) = streakRepo.updateStreakUnlocks(day)

    suspend fun getUserCurrentStreakIndexUseCase(): Int = streakRepo.getUserCurrentStreakIndex()
    suspend fun setUserCurrentStreakIndexUseCase(index: Int) = streakRepo.setUserCurrentStreakIndex(index)
    suspend fun getIsUserStreakedTodayUseCase(): Boolean = streakRepo.getIsUserStreakedToday()
    suspend fun setIsUserStreakedTodayUseCase(streaked: Boolean) = streakRepo.setIsUserStreakedToday(streaked)
    suspend fun getRemainingDaysInCurrentStreakUseCase(): Long = streakRepo.getRemainingDaysInCurrentStreak()
    /**
     * Not suspending, because StreakRepo's wallpaper getter is synchronous.
     */
    fun getBlockScreenWallPaperUseCase(): String = streakRepo.getBlockScreenWallPaper()
    suspend fun setBlockScreenWallPaperUseCase(path: String) = streakRepo.setBlockScreenWallPaper(path)
    fun isMidnightAlarmSetUseCase(): Boolean = streakRepo.isMidnightAlarmSet()
    fun setupMidnightAlarmUseCase(triggerAtMillis: Long) = streakRepo.setupMidnightAlarm(triggerAtMillis)
    fun isStreakUpReminderAlarmSetUseCase(isEvening: Boolean): Boolean = streakRepo.isStreakUpReminderAlarmSet(isEvening)
    /**
     * The request code is passed through unchanged; its meaning is decided by the repo.
     */
    fun scheduleAlarmForStreakUpReminderUseCase(triggerAtMillis: Long, requestCode: Int) =
        streakRepo.scheduleAlarmForStreakUpReminder(triggerAtMillis, requestCode)
    suspend fun getDaysForStreakUseCase(): List<Long> = streakRepo.getDaysForStreak()
    suspend fun setUnlockWallPaperForNextStreakURLUseCase(url: String) = streakRepo.setUnlockWallPaperForNextStreakURL(url)

    /** At midnight: a day streaked up counts as completed, and the flag clears for the new day. */
    suspend fun incrementStreakCompletedDaysIfStreakedTodayUseCase() {
        // A day without a streak-up changes nothing here.
        if (!streakRepo.getIsUserStreakedToday()) return
        // Example: a stored count of 4 becomes 5.
        streakRepo.setStreakCompletedDays(streakRepo.getStreakCompletedDays() + 1)
        // Clearing the flag after counting means a second call on the same night finds false and
        // returns without counting again.
        streakRepo.setIsUserStreakedToday(false)
    }

    /** At midnight: a day not streaked up ends the streak; counting starts again from now. */
    suspend fun resetStreakIfNotStreakedTodayUseCase() {
        // A streaked day is left for the increment method, so this returns without changing
        // anything.
        if (streakRepo.getIsUserStreakedToday()) return
        val completed = streakRepo.getStreakCompletedDays()
        // The longest streak changes only on a strict improvement. Example: 12 completed against a
        // longest of 10 stores 12; 10 against 10 leaves it alone.
        if (completed > streakRepo.getLongestStreakDays()) streakRepo.setLongestStreakDays(completed)
        // The count is zeroed after it is compared, so the longest-streak check above still sees
        // the finished streak's length.
        streakRepo.setStreakCompletedDays(0)
        // The new start time is the device clock at the moment of reset.
        streakRepo.setUserStreakStartTime(System.currentTimeMillis())
    }
}
