package com.obmefen.blocker.streak_screen.domain.repo

/**
 * Streak state and helpers. Suspending members read or write the stored streak; the others
 * compute and return directly.
 */
interface StreakRepo {
    suspend fun getUserStreakStartTime(): Long
    suspend fun setUserStreakStartTime(started: Long)
    suspend fun isDayUnlocked(day: Int): Boolean
    suspend fun getStreakUnlocks(): HashMap<String, Boolean>
    suspend fun updateStreakUnlocks(day: Int)
    fun getRandomFutureStatus(number: Int): String
    fun getRandomTodayStatus(number: Int): String
    fun getRandomCompletedStatus(): String
    fun getStreakProgress(currentDays: Int): Float

    /** The saved (server time, local time) pair, or null when none was saved. */
    suspend fun getServerTimeReference(): Pair<Long, Long>?
    suspend fun setServerTimeReference(serverTs: Long, localTs: Long)
    suspend fun getIsUserStartedJourney(): Boolean
    suspend fun setIsUserStartedJourney(isUserStarted: Boolean)
    suspend fun getIsUserSeenStreakAnimations(): Boolean
    suspend fun setIsUserSeenStreakAnimations(isUserSeen: Boolean)
    suspend fun getStreakServerCurrentTime(): Long
    suspend fun setStreakServerCurrentTime(started: Long)
    suspend fun setStreakCompletedDays(completed: Int)
    suspend fun getStreakCompletedDays(): Int
    suspend fun setUserCurrentStreakDays(currentDays: Int)
    suspend fun getUserCurrentStreakDays(): Int
    suspend fun getLongestStreakDays(): Int
    suspend fun setLongestStreakDays(daysInNextStreak: Int)
    suspend fun setDaysForStreak(days: List<Long>)
    suspend fun getDaysForStreak(): List<Long>
    suspend fun getRemainingDaysInCurrentStreak(): Long
    suspend fun scheduleStreakEveryDayNotification()

    /** Synchronous, so it can be called outside a coroutine. */
    fun calculateDaysFromTimestamp(timestamp: Long): Long
    fun getNextStreakAchievement(currentDays: Int): String

    suspend fun getUserCurrentStreakIndex(): Int
    suspend fun setUserCurrentStreakIndex(index: Int)
    suspend fun getIsUserStreakedToday(): Boolean
    suspend fun setIsUserStreakedToday(streaked: Boolean)

    /** Synchronous: the block screen reads it while it is being drawn. */
    fun getBlockScreenWallPaper(): String
    suspend fun setBlockScreenWallPaper(path: String)
    suspend fun setUnlockWallPaperForNextStreakURL(url: String)
    fun isMidnightAlarmSet(): Boolean
    fun setupMidnightAlarm(triggerAtMillis: Long)
    fun isStreakUpReminderAlarmSet(isEvening: Boolean): Boolean
    fun scheduleAlarmForStreakUpReminder(triggerAtMillis: Long, requestCode: Int)
}
