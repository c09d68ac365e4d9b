/*
 * Keeps the user's streak state in shared preferences and schedules the alarms that drive the
 * streak receivers. Each persisted value has a getter and setter that read or write one fixed key
 * through SharedPreferenceUseCases, and most of them switch to Dispatchers.IO. Milestone logic
 * works from the ascending unlockDays list: unlock flags, progress and the days left to the next
 * milestone all come from it. Alarms are PendingIntent broadcasts to the two receivers, told apart
 * only by request code, and they are set through one exact-alarm path that does nothing when
 * Android 12+ forbids exact alarms. Status texts come from three 25-entry lists.
 */
package com.obmefen.blocker.streak_screen.domain.repo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.streak_screen.ui.receviers.MidnightStreakUpdateReceiver
import com.obmefen.blocker.streak_screen.ui.receviers.StreakEveryDayNotificationAlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class StreakRepoImpl : StreakRepo {
    /**
     * Resolved from Koin on first access, not at construction, so Koin must have a Context bound
     * before any alarm method runs.
     */
    val appContext: Context by KoinJavaComponent.inject(Context::class.java)
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by KoinJavaComponent.inject(SharedPreferenceUseCases::class.java)


    /**
     * 0 means no streak has started; scheduleStreakEveryDayNotification returns early on that
     * value.
     */
    override suspend fun getUserStreakStartTime(): Long = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getLong("streak_start_time", 0)
    }
    override suspend fun setUserStreakStartTime(started: Long) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveLong("streak_start_time", started)
    }
    /**
     * Kept under its own key, apart from the local start time, so the two timestamps never
     * overwrite each other.
     */
    override suspend fun getStreakServerCurrentTime(): Long = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getLong("streak_start_time_server", 0)
    }

    override suspend fun setStreakServerCurrentTime(started: Long) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveLong("streak_start_time_server", started)
    }

    override suspend fun setStreakCompletedDays(completed: Int) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveInt("streak_completed_days", completed)
    }

    override suspend fun getStreakCompletedDays(): Int = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getInt("streak_completed_days", 0)
    }

    /**
     * Read together with the completed days by getRemainingDaysInCurrentStreak.
     */
    override suspend fun getUserCurrentStreakDays(): Int = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getInt("user_streak_current_days", 0)
    }
    override suspend fun setUserCurrentStreakDays(currentDays: Int) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveInt("user_streak_current_days", currentDays)
    }

    /**
     * Integer division drops partial days. A timestamp 36 hours back gives 1. A timestamp 12 hours
     * ahead gives 0, because division truncates toward zero.
     */
    override fun calculateDaysFromTimestamp(timestamp: Long): Long {
        val millisInDay = 24 * 60 * 60 * 1000L // milliseconds in a day
        val currentTime = System.currentTimeMillis()
        return ((currentTime - timestamp) / millisInDay)
    }

    /**
     * The two reads run one after the other. The result is negative when more days are completed
     * than the current streak length, for example 5 - 7 = -2.
     */
    override suspend fun getRemainingDaysInCurrentStreak(): Long {
        return getUserCurrentStreakDays().toLong() - getStreakCompletedDays()
    }



    override suspend fun setLongestStreakDays(daysInNextStreak: Int) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveInt("streak_longest_days_completed", daysInNextStreak)
    }
    override suspend fun getLongestStreakDays(): Int = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getInt("streak_longest_days_completed", 0)
    }



    /**
     * The whole list is stored under one key, and each call replaces the previous list.
     */
    override suspend fun setDaysForStreak(days: List<Long>) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveLongList("user_streak_array_days", days)
    }
    override suspend fun getDaysForStreak(): List<Long> = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getLongList("user_streak_array_days")
    }



    /**
     * Aims the alarm at the next 24-hour mark after the streak start. If the start was 50 hours
     * ago, 50h / 24h = 2, so day = 3 and the trigger is start + 72h, 22 hours from now. Now is
     * never exactly on a mark, because day is always the elapsed whole days plus one.
     */
    override suspend fun scheduleStreakEveryDayNotification() {
        val streak_time = getUserStreakStartTime()
        if (streak_time == 0L ) return
        val SECONDS_IN_DAY = 24 * 60 * 60 * 1000L // 24 hours in ms
        val day = ((System.currentTimeMillis() - streak_time) / SECONDS_IN_DAY).toInt() + 1

        val streak_comp_day_time = streak_time + (SECONDS_IN_DAY*day)

        // Schedule an alarm manager to schedule a notification at a specific time
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code 72252 differs from the reminder codes 7222 and 7224, so this alarm is
        // separate from the reminders even though all three target the same receiver.
        val intent = Intent(appContext,  StreakEveryDayNotificationAlarmReceiver::class.java)
        // broadcast to be received after completing a streak day in 24hrs
        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            72252, // uses a constant req code for this pending noti
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Schedule a wakeup alarm; on Android 12+ only when exact alarms are allowed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the exact-alarm permission nothing is scheduled and the caller is not told.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    streak_comp_day_time,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                streak_comp_day_time,
                pendingIntent
            )
        }
    }



    /**
     * Keys are milestone days written as strings, such as "31". When nothing has been saved, the
     * result is an empty map.
     */
    override suspend fun getStreakUnlocks(): HashMap<String, Boolean> {
        return sharedPreferenceUseCases.getHashMap(STREAK_UNLOCK_KEY, HashMap())
    }

    /**
     * Each key goes through toInt(), so this only works with the numeric keys that
     * updateStreakUnlocks writes. Sorting gives ascending day order.
     */
    suspend fun getUnlockedMilestones(): List<Int> {
        return getStreakUnlocks()
            .filter { it.value } // take only unlocked ones
            .keys
            .map { it.toInt() } // convert keys to day numbers
            .sorted()
    }

    /**
     * A missing key and a stored false both return false.
     */
    override suspend fun isDayUnlocked(day: Int): Boolean {
        val unlocks = getStreakUnlocks()
        return unlocks[day.toString()] == true
    }

    /**
     * The stored map is read, changed and saved back. Nothing serializes concurrent calls.
     */
    override suspend fun updateStreakUnlocks(day: Int) {
        val unlocks = sharedPreferenceUseCases.getHashMap(STREAK_UNLOCK_KEY, HashMap<String, Boolean>())
        // unlockDays is ascending, so last() is the largest milestone, 185. At or past it the map
        // is emptied, and every milestone then reads as locked.
        if(day >= unlockDays.last()){
            unlocks.clear()
        } else {
            // Every milestone is rewritten on each call. With day = 40, days 2, 7 and 31 become
            // true and 45 through 185 become false.
            for(i in unlockDays){
                if(day >= i) unlocks[i.toString()] = true
                else unlocks[i.toString()] = false
            }
        }
        sharedPreferenceUseCases.saveHashMap(STREAK_UNLOCK_KEY, unlocks)
    }

    override suspend fun setIsUserSeenStreakAnimations(isUserSeen: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveBoolean("user_seen_streak_anim", isUserSeen)
    }

    override suspend fun getIsUserSeenStreakAnimations(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean("user_seen_streak_anim", false)
    }


    /**
     * Relies on unlockDays being ascending. With currentDays = 10 the first milestone above it is
     * 31, so the result is "21". From 185 upward there is no milestone left and the result is an
     * empty string.
     */
    override fun getNextStreakAchievement(currentDays: Int) : String {
        // Find next milestone day
        val nextMilestone = unlockDays.firstOrNull { it > currentDays }
        return if (nextMilestone != null) {
            val daysLeft = nextMilestone - currentDays
            "$daysLeft"
        } else
            ""
    }

    /**
     * Gives the share of milestones reached. With currentDays = 40, three of the fifteen
     * milestones are at or below 40, so the result is 3 / 15 = 0.2.
     */
    override fun getStreakProgress(currentDays: Int): Float {
        if (unlockDays.isEmpty()) return 1f
        val completed = unlockDays.count { it <= currentDays }
        return completed.toFloat() / unlockDays.size.toFloat()
    }

    /**
     * safeIndex keeps any number inside the 25-entry list, so the same number always picks the
     * same text.
     */
    override fun getRandomTodayStatus(number: Int): String {
        return today[safeIndex(number)]
    }

    override fun getRandomFutureStatus(number: Int): String {
        return future[safeIndex(number)]
    }

    /**
     * Picks a new random entry on every call.
     */
    override fun getRandomCompletedStatus(): String {
        return completed.random()
    }



    override suspend fun setIsUserStartedJourney(isUserStarted: Boolean) =
        withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.saveBoolean("user_started_journey", isUserStarted)
        }

    override suspend fun getIsUserStartedJourney(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean("user_started_journey", false)
    }

    /**
     * Returns the pair only when both parts are non-zero. First is the server time, second is the
     * local time it was paired with.
     */
    override suspend fun getServerTimeReference(): Pair<Long, Long>? = withContext(Dispatchers.IO) {
        val serverTs = sharedPreferenceUseCases.getLong(SERVER_TIME_REF, 0L)
        val localTs  = sharedPreferenceUseCases.getLong(LOCAL_TIME_REF, 0L)
        if (serverTs == 0L || localTs == 0L) return@withContext null
        Pair(serverTs, localTs)
    }

    /**
     * The two values are saved by separate calls, one after the other.
     */
    override suspend fun setServerTimeReference(serverTs: Long, localTs: Long) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveLong(SERVER_TIME_REF, serverTs)
        sharedPreferenceUseCases.saveLong(LOCAL_TIME_REF, localTs)
    }

    override suspend fun getUserCurrentStreakIndex(): Int = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getInt(CURRENT_STREAK_INDEX, 0)
    }

    override suspend fun setUserCurrentStreakIndex(index: Int) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveInt(CURRENT_STREAK_INDEX, index)
    }

    override suspend fun getIsUserStreakedToday(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean(STREAKED_TODAY, false)
    }

    override suspend fun setIsUserStreakedToday(streaked: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveBoolean(STREAKED_TODAY, streaked)
    }

    /**
     * Not suspending: reads synchronously on the caller's thread and returns an empty string when
     * nothing is set.
     */
    override fun getBlockScreenWallPaper(): String =
        sharedPreferenceUseCases.getStringSync(BLOCK_SCREEN_WALLPAPER, "")

    override suspend fun setBlockScreenWallPaper(path: String) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveString(BLOCK_SCREEN_WALLPAPER, path)
    }

    override suspend fun setUnlockWallPaperForNextStreakURL(url: String) = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.saveString(NEXT_STREAK_WALLPAPER, url)
    }

    // An alarm counts as set while its PendingIntent exists.
    override fun isMidnightAlarmSet(): Boolean =
        alarmIntent(MidnightStreakUpdateReceiver::class.java, MIDNIGHT_REQUEST_CODE, PendingIntent.FLAG_NO_CREATE) != null

    /**
     * With no extra flag, getBroadcast creates or updates the PendingIntent under the same request
     * code that isMidnightAlarmSet checks.
     */
    override fun setupMidnightAlarm(triggerAtMillis: Long) {
        val intent = alarmIntent(MidnightStreakUpdateReceiver::class.java, MIDNIGHT_REQUEST_CODE, 0) ?: return
        setExactAlarm(triggerAtMillis, intent)
    }

    // The morning reminder uses request code 7222 and the evening one 7224 (set by the caller).
    override fun isStreakUpReminderAlarmSet(isEvening: Boolean): Boolean = alarmIntent(
        StreakEveryDayNotificationAlarmReceiver::class.java,
        if (isEvening) EVENING_REMINDER_REQUEST_CODE else MORNING_REMINDER_REQUEST_CODE,
        PendingIntent.FLAG_NO_CREATE
    ) != null

    /**
     * Any request code is accepted, but isStreakUpReminderAlarmSet only sees 7222 and 7224.
     */
    override fun scheduleAlarmForStreakUpReminder(triggerAtMillis: Long, requestCode: Int) {
        val intent = alarmIntent(StreakEveryDayNotificationAlarmReceiver::class.java, requestCode, 0) ?: return
        setExactAlarm(triggerAtMillis, intent)
    }

    /**
     * Broadcasts to the same receiver with different request codes are distinct PendingIntents.
     * Passing FLAG_NO_CREATE returns null when no match exists, instead of creating one.
     */
    private fun alarmIntent(receiver: Class<*>, requestCode: Int, extraFlag: Int): PendingIntent? =
        PendingIntent.getBroadcast(
            appContext, requestCode, Intent(appContext, receiver),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE or extraFlag
        )

    /**
     * Shares the Android 12+ exact-alarm check with scheduleStreakEveryDayNotification. RTC_WAKEUP
     * uses wall-clock time and wakes the device.
     */
    private fun setExactAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent) {
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // As for the daily notification: on Android 12+ only when exact alarms are allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    /**
     * Moves numbers below 1 up to 1, then wraps every 25. For example, 1 gives 0, 25 gives 24, 27
     * gives 1 and -3 gives 0.
     */
    private fun safeIndex(number: Int): Int {
        val target = if (number < 1) 1 else number
        return (target - 1) % 25
    }
    /**
     * These two keys hold the pair read and written by getServerTimeReference and
     * setServerTimeReference.
     */
    private val SERVER_TIME_REF       = "server_time_ref"   // Long ms
    private val LOCAL_TIME_REF        = "local_time_ref"    // Long ms
    /**
     * Has 25 entries, matching the modulus in safeIndex, as does future.
     */
    private val today = listOf(
        "Go Time!", "On Fire!", "Streak Live!", "Keep Rolling!", "Burn Bright!",
        "Now Strong!", "Unstoppable Now!", "Crush It!", "Dominate Today!", "Streak On!",
        "Power Mode!", "Win Now!", "No Quit!", "Streak Rising!", "Stay Hot!",
        "Lock In!", "Push Hard!", "Own Today!", "Streak Fuel!", "Keep Winning!",
        "Rise Now!", "Streak Beast!", "Do It!", "Go Hard!", "Streak Strong!"
    )
    private val future = listOf(
        "Next Up!", "Soon Strong!", "On Deck!", "Locked In!", "Ready Up!",
        "Coming Hot!", "Level Up!", "Almost Here!", "Streak Next!", "Future Win!",
        "Hold Tight!", "Big Soon!", "Streak Awaits!", "Next Fire!", "Prep Now!",
        "Tomorrow's Win!", "Streak Loading!", "Be Ready!", "Hype Mode!", "Streak Soon!",
        "Next Crush!", "Future Beast!", "Streak Rising!", "Get Set!", "Epic Next!"
    )
    /**
     * Only ever read through random(), so its size is not tied to safeIndex.
     */
    private val completed = listOf(
        "Nailed It!", "Owned It!", "Crush Mode!", "Streak King!", "Victory Lap!",
        "Done Right!", "Streak Boss!", "Win Locked!", "Crushed It!", "Streak God!",
        "Mission Done!", "Streak Won!", "Beast Mode!", "Streak Champ!", "You Did!",
        "Streak Fire!", "Total Win!", "Streak Elite!", "Goal Smashed!", "Streak Legend!",
        "Unbreakable!", "Streak Hero!", "Done Deal!", "Streak Power!", "Victory!"
    )



    // Days at which streak milestones unlock
    companion object {
        // Preference key for the milestone-unlock map.
        private const val STREAK_UNLOCK_KEY = "streak_unlocks"
        private const val CURRENT_STREAK_INDEX = "user_streak_current_index"
        private const val STREAKED_TODAY = "user_streaked_today"
        private const val BLOCK_SCREEN_WALLPAPER = "block_screen_wallpaper"
        private const val NEXT_STREAK_WALLPAPER = "unlock_wallpaper_next_streak_url"
        // The three request codes differ from each other and from 72252, so no two alarms replace
        // each other.
        private const val MIDNIGHT_REQUEST_CODE = 7220
        private const val MORNING_REMINDER_REQUEST_CODE = 7222
        private const val EVENING_REMINDER_REQUEST_CODE = 7224

        // Must stay in ascending order. getNextStreakAchievement takes the first day above the
        // current count, and updateStreakUnlocks treats last() as the largest.
        private val unlockDays = listOf(2, 7, 31, 45, 55, 78, 84, 99, 105, 120, 130, 143, 155, 169, 185,)
    }
}
