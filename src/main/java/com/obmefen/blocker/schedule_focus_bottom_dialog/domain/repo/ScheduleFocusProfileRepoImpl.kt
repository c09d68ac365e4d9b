/*
 * Stores focus profiles through the DAO and drives their weekly schedule with AlarmManager
 * broadcasts to ScheduleAlarmBroadCastReceiver, plus starting and stopping FocusProfileService.
 * Each profile's weekList string is decoded by Converters into Calendar.DAY_OF_WEEK integers, and
 * every listed day gets its own start and end PendingIntent. generateAlarmRequestCode gives each
 * of these a distinct request code, and the cancel methods rebuild the same code, action and
 * component to find them again. scheduleFocusMode runs the overlap check first, then on an IO
 * coroutine either saves the profile and fires the receiver at once when now falls inside today's
 * window, or saves, clears old alarms and arms start alarms. Every method that touches alarms or
 * services reads the Koin-injected context, so Koin must provide a Context before any of them
 * runs.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.domain.repo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.obmefen.blocker.Converters
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao
import com.obmefen.blocker.focus_profile.ui.FocusProfileService
import com.obmefen.blocker.focus_profile.util.FocusProfileConstantKt.FOCUS_PROFILE_ID
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.Overlapping
import com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model.ScheduleTime
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleAlarmBroadCastReceiver
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

/**
 * Repository over FocusProfileDao and the system AlarmManager; the DAO is passed in, while the
 * Context is pulled from Koin.
 */
class ScheduleFocusProfileRepoImpl(
    private val focusProfileDao: FocusProfileDao
) : ScheduleFocusProfileRepo {
    /**
     * Resolved lazily by Koin on first access, not at construction, so creating the repo succeeds
     * even before a Context is registered, but the first alarm or service call fails if none is
     * available then.
     */
    val context: Context by inject(Context::class.java)

    /**
     * Runs the insert on the IO dispatcher and waits for it, so the row exists when this returns.
     */
    override suspend fun createFocusProfile(focusProfile: FocusProfile) {
        withContext(Dispatchers.IO) {
            focusProfileDao.addProfile(focusProfile)
        }
    }

    /**
     * Arms one alarm per day in weekList at the profile's start hour and minute, each tagged
     * START_TIME_VALUE and using a request code with bit 28 clear. With FLAG_UPDATE_CURRENT, a
     * second call for the same profile and day reuses the existing PendingIntent and updates its
     * extras rather than adding another. Each alarm fires once; this method sets no repeat.
     */
    override fun setStartAlarm(profile: FocusProfile) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val weekList = Converters.getArrayListIntegerFromString(profile.weekList)
        weekList.forEach { weekDay ->

            // Calculate the time until the next week so we don't accidentally trigger immediately
            val startCalendar: Calendar = getNextDayOfWeekCalendar(weekDay,profile.startTimeHour,profile.startTimeMin)

            // Crate Broadcast intent
            val alarmReceiverIntent =
                Intent(context, ScheduleAlarmBroadCastReceiver::class.java).apply {
                    // The receiver reads these extras, but PendingIntent matching ignores extras:
                    // the cancel methods find this alarm only by request code, action and
                    // component.
                    putExtra(FOCUS_PROFILE_ID, profile.id)
                    putExtra("START_TYPE", "START_TIME_VALUE")
                    // Setting an action is required for cancelStartAlarm to match, since it builds
                    // its intent with the same action.
                    action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
                }

            // Generate proper request code for start time
            val requestCode = generateAlarmRequestCode(profile.id, true, weekDay)

            // Set the pending intent and main alarm start time
            val alarmPendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context, requestCode, alarmReceiverIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Check for permission to schedule exact alarms
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                // Add using exact class
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    startCalendar.timeInMillis,
                    alarmPendingIntent
                )
            } else {
                // Fallback to inexact if permission not granted
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    startCalendar.timeInMillis,
                    alarmPendingIntent
                )
            }

            // Log for debugging
            val scheduledDate = startCalendar.time
            Log.d("FocusScheduler", "alarm created ************")
            Log.d("FocusScheduler", "    Id: ${profile.id}")
            Log.d("FocusScheduler", "    Title: ${profile.profileTitle}")
            Log.d("FocusScheduler", "    Start Request Code: ${profile.startRequestCode}")
            Log.d("FocusScheduler", "    End Request Code: ${profile.endRequestCode}")
            Log.d("FocusScheduler", "    Scheduled for: $scheduledDate")
        }
    }

    // Calculate the time until the next week so we don't accidentally trigger immediately
    fun getNextDayOfWeekCalendar(weekDay: Int, hour: Int, minute: Int): Calendar {
        // Returns the next moment at hour:minute on the given DAY_OF_WEEK, counting today only if
        // that time is still ahead. Example: now Wednesday (4) 10:00, weekDay Monday (2), 09:00:
        // (2 - 4 + 7) % 7 = 5, so Monday next week. With weekDay 4 at 09:00, daysUntilNext is 0
        // and the time has passed, giving 7 days; at 11:00 it stays today.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // Find next occurrence of the weekDay
            val currentDayOfWeek = get(Calendar.DAY_OF_WEEK)
            // The + 7 keeps the dividend non-negative for day values 1 to 7, since Kotlin's %
            // keeps the sign of the dividend.
            val daysUntilNext = (weekDay - currentDayOfWeek + 7) % 7
            // If the day is today but time has passed, schedule for next week
            val addDays = if (daysUntilNext == 0 && timeInMillis <= System.currentTimeMillis()) {
                7 // Schedule for next week
            } else {
                daysUntilNext
            }
            // Calendar.add carries across month and year ends, so adding 5 days on the 29th lands
            // correctly in the next month.
            add(Calendar.DAY_OF_YEAR, addDays)
        }
    }

    // Schedules the pending intent the given number of minutes from now
    private fun setAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent, minutes: Int) {
        // Target is now plus the given minutes. Only a negative minutes value can put it in the
        // past, and then it is pushed one week ahead. Example: minutes = -5 gives one week from
        // now, minus five minutes.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.MINUTE, minutes)
        }
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        } else {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Mirror of setStartAlarm for the end time: the extra is END_TIME_VALUE and the request code
     * has bit 28 set, so a day's start and end alarms never replace each other.
     */
    override fun setEndAlarm(profile: FocusProfile) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val weekList = Converters.getArrayListIntegerFromString(profile.weekList)
        weekList.forEach { weekDay ->
            val endCalendar = getNextDayOfWeekCalendar(weekDay,profile.endTimeHour,profile.endTimeMin)

            // Create broadcast intents
            val endIntent = Intent(context, ScheduleAlarmBroadCastReceiver::class.java).apply {
                putExtra(FOCUS_PROFILE_ID, profile.id)
                putExtra("START_TYPE", "END_TIME_VALUE")
                action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Generate request code.
            val endRequestCode =
                generateAlarmRequestCode(profile.id, false, weekDay)
            val endAlarmPendingIntent = PendingIntent.getBroadcast(
                context, endRequestCode, endIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                // Add independent end alarm using exact clocks
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    endCalendar.timeInMillis,
                    endAlarmPendingIntent
                )
            } else {
                // Fallback to inexact if permission not granted
                // Add independent end alarm
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    endCalendar.timeInMillis,
                    endAlarmPendingIntent
                )
            }
        }
    }

    /**
     * Minutes since midnight, e.g. 14:30 gives 14 * 60 + 30 = 870, the same scale used by the
     * overlap and start/end checks.
     */
    override fun convertToMins(time: Calendar): Int {
        return (time.get(Calendar.HOUR_OF_DAY) * 60) + time.get(Calendar.MINUTE)
    }


    /**
     * Deterministic, so the cancel methods can recompute the code used when scheduling. Example:
     * low 24 hash bits 0x123456 and weekDay 3 give 0x03123456 for a start alarm and 0x13123456 for
     * an end alarm. Bits 29 to 31 are never set, so the result is never negative.
     */
    fun generateAlarmRequestCode(id: String, isStart: Boolean, weekDay: Int): Int {
        val idHash = id.hashCode() and 0x00FFFFFF   // Use 24 bits for identification

        // The request code is constructed as follows:
        // Bits 31-29: Always 0 to ensure positive code
        // Bit 28: 0 for a start alarm, 1 for an end alarm
        // Bits 27-24 (4 bits): Day of week value for Calendar.DAY_OF_WEEK
        // Bit 23-0 (24 bits): Truncated hash of ID for identification
        val dayValue = weekDay and 0x0F             // Day value (4 bits)

        // Combine all components into final request code
        return idHash or (dayValue shl 24) or if (isStart) 0 else 0x10000000
    }

    override fun startFocusProfileService(profile: FocusProfile) {
        val serviceIntent =
            Intent(context, FocusProfileService::class.java).apply {
                this.putExtra(FOCUS_PROFILE_ID, profile.id)
            }
        // Passes the profile id so the service knows which profile to enforce.
        context.startService(serviceIntent)
    }


    override fun stopFocusProfileService(profile: FocusProfile) {
        val serviceIntent =
            Intent(context, FocusProfileService::class.java).apply {
                this.putExtra(FOCUS_PROFILE_ID, profile.id)
            }
        // stopService identifies the service by component, so the id extra does not affect which
        // service stops.
        context.stopService(serviceIntent)
    }

    /**
     * Clears both alarm kinds for every day currently in weekList; neither service state nor the
     * database row is touched.
     */
    override fun cancelFocusMode(profile: FocusProfile) {
        cancelStartAlarm(profile)
        cancelEndAlarm(profile)
    }


    /**
     * Rebuilds the start alarm's request code, action and component for each listed day. Only days
     * still present in the profile's weekList are reached, so days removed from it since
     * scheduling are not looked up here.
     */
    override fun cancelStartAlarm(focusProfile: FocusProfile) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val weekList =
            Converters.getArrayListIntegerFromString(focusProfile.weekList)

        weekList?.forEach { weekDay ->
            val requestCode =
                generateAlarmRequestCode(focusProfile.id, true, weekDay)

            val alarmReceiverIntent =
                Intent(context, ScheduleAlarmBroadCastReceiver::class.java).apply {
                    putExtra(FOCUS_PROFILE_ID, focusProfile.id)
                    putExtra("START_TYPE", "START_TIME_VALUE")
                    action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
                }

            // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches,
            // so cancelling never creates a new entry.
            val alarmPendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                context,
                requestCode,
                alarmReceiverIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )
            if (alarmPendingIntent != null) {
                alarmManager.cancel(alarmPendingIntent)
                Log.d("FocusScheduler", "Broadcast cancelled for ID: ${focusProfile.id}")
            } else {
                Log.d("FocusScheduler", "Broadcast not found or already cancelled for ID: ${focusProfile.id}")
            }
        }
    }

    /**
     * Same lookup as cancelStartAlarm but with the end-alarm request code; a missing alarm is
     * skipped without logging.
     */
    override fun cancelEndAlarm(profile: FocusProfile) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val weekList = Converters.getArrayListIntegerFromString(profile.weekList)

        weekList?.forEach { weekDay: Int ->
            val requestCode =
                generateAlarmRequestCode(profile.id, false, weekDay)

            val intent = Intent(context, ScheduleAlarmBroadCastReceiver::class.java).apply {
                putExtra(FOCUS_PROFILE_ID, profile.id)
                putExtra("START_TYPE", "END_TIME_VALUE")
                action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )

            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
                Log.d("FocusScheduler", "Broadcast cancelled for ID: ${profile.id}")
            }
        }
    }

    /**
     * Returns immediately: the overlap check blocks the calling thread on the DAO, but saving and
     * alarm work run later on a detached IO coroutine, and the caller receives no result or error
     * from it.
     */
    override fun scheduleFocusMode(profile: FocusProfile) {
        val checkIfProfileDoesNotOverlapOtherProfiles =
            checkIfProfileDoesNotOverlapOtherProfiles(profile).isOverlapping

        // The local actually holds isOverlapping, so despite its name the block runs only when no
        // clash was found; an overlapping profile is neither saved nor scheduled.
        if (checkIfProfileDoesNotOverlapOtherProfiles.not()) {
            CoroutineScope(Dispatchers.IO).launch {
                val alreadyPastStartTime = checkIfScheduleTimeIsPastCurrentTime(
                    profile, ScheduleTime(
                        startHour = profile.startTimeHour.toLong(),
                        startMin = profile.startTimeMin.toLong(),
                        endHour = profile.endTimeHour.toLong(),
                        endMin = profile.endTimeMin.toLong()
                    )
                )
                // Now lies inside today's start-to-end window, so the receiver is fired directly
                // rather than waiting for the next weekly occurrence; no alarms are set in this
                // branch.
                if (alreadyPastStartTime) {
                    Log.d("FocusScheduler", "ID: ${profile.id} has already started. Triggering immediately.")
                    // Always save the profile to the database for consistency.
                    // Trigger the broadcast directly for immediate execution.
                    createFocusProfile(profile)
                    triggerFocusProfileBroadcastReceiver(profile.id)

                } else {
                    // The alarm is in the future: schedule it.
                    Log.d("FocusScheduler", "ID: ${profile.id} has not started yet. Scheduling.")
                    // Order matters: the row is saved before any alarm can fire and look it up,
                    // and cancelFocusMode clears previous start and end alarms before
                    // setStartAlarm re-arms only the start ones.
                    createFocusProfile(profile)
                    cancelFocusMode(profile)
                    setStartAlarm(profile)
                }
            }
        }
    }

    /**
     * Same flow as scheduleFocusMode but without the overlap check; it runs only for profiles
     * whose isEnabled flag is set.
     */
    override fun forceScheduleFocusMode(profile: FocusProfile) {
        if (!profile.isEnabled){
            Log.d("FocusScheduler", "ID: ${profile.id} is not enabled! canceling operation")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val alreadyPastStartTime = checkIfScheduleTimeIsPastCurrentTime(
                profile, ScheduleTime(
                    startHour = profile.startTimeHour.toLong(),
                    startMin = profile.startTimeMin.toLong(),
                    endHour = profile.endTimeHour.toLong(),
                    endMin = profile.endTimeMin.toLong()
                )
            )
            if (alreadyPastStartTime) {
                Log.d("FocusScheduler", "ID: ${profile.id} has already started. Triggering immediately.")
                // Always save the profile to the database for consistency.
                // Trigger the broadcast directly for immediate execution.
                createFocusProfile(profile)
                triggerFocusProfileBroadcastReceiver(profile.id)
            } else {
                // The alarm is in the future: schedule it.
                Log.d("FocusScheduler", "ID: ${profile.id} has not started yet. Scheduling.")
                createFocusProfile(profile)
                cancelFocusMode(profile)
                setStartAlarm(profile)
            }
        }
    }


    /**
     * Compares the profile against every stored profile except the one with the same id, so
     * re-saving an edited profile does not clash with its own stored copy. Runs the DAO read with
     * runBlocking, so it blocks whichever thread calls it. Stops at the first clash and reports
     * that profile's title; otherwise isOverlapping stays false with an empty title.
     */
    override fun checkIfProfileDoesNotOverlapOtherProfiles(profile: FocusProfile): Overlapping {
        val overlapping = Overlapping(false, "")
        runBlocking {
            val otherProfiles = focusProfileDao.getAllProfiles()

            val otherIds = otherProfiles.mapNotNull { it?.id } // Get IDs of other profiles

            val currentProfileActiveDays =
                Converters.getArrayListIntegerFromString(profile.weekList) // Get days for current profile

            for (profile2 in otherProfiles.filterNotNull()) {
                if (profile.id == profile2.id) {
                    continue // Skip current profile
                }
                val otherProfileActiveDays =
                    Converters.getArrayListIntegerFromString(profile2.weekList) // Get days for other profile

                otherProfileActiveDays.filterNotNull().forEach { it ->
                    // Does the current profile has the day as profile2?
                    val index: Int? = if (currentProfileActiveDays.indexOf(it) != -1) {
                        currentProfileActiveDays.indexOf(it)
                    } else {
                        null
                    }

                    val day = index?.let { currentProfileActiveDays[it] }
                    // Yes its a day in both lists
                    if (it == day) {
                        val profileSchedule = (profile.startTimeHour * 60) + profile.startTimeMin to
                                (profile.endTimeHour * 60) + profile.endTimeMin
                        val profile2Schedule = (profile2.startTimeHour * 60) + profile2.startTimeMin to
                                (profile2.endTimeHour * 60) + profile2.endTimeMin

                        // Half-open interval test on minutes since midnight: touching edges do not
                        // count. Example: 09:00 to 10:00 (540 to 600) against 10:00 to 11:00 (600
                        // to 660): 540 < 660 holds but 600 > 600 fails, so there is no clash.
                        if (profileSchedule.first < profile2Schedule.second &&
                            profileSchedule.second > profile2Schedule.first
                        ) {
                            // Overlapping schedules found
                            overlapping.apply {
                                this.isOverlapping = true
                                this.overlappingProfileTitle = profile2.profileTitle
                            }
                            // Leaves the whole runBlocking block, ending both loops after the
                            // first match.
                            return@runBlocking
                        }
                    }
                }
            }
        }
        return overlapping
    }


    /**
     * All four fields are dereferenced with !!, so a null field throws. Equal times fail the
     * strict comparison: 09:30 to 09:30 gives 570 < 570, which is false.
     */
    override fun checkIfStartTimeIsSmallerThanEndTime(
        scheduleTimes: ScheduleTime
    ): Boolean {
        val profileSchedule = (scheduleTimes.startHour!! * 60) + scheduleTimes.startMin!! to
                (scheduleTimes.endHour!! * 60) + scheduleTimes.endMin!!

        // Start time must come before end time
        return profileSchedule.first < profileSchedule.second
    }

    /**
     * Returns the DAO result as a string, or an empty string when the DAO returns null.
     */
    override suspend fun checkIfProfileTitleExistsInDatabase(profileTitle: String): String {

        return withContext(Dispatchers.IO) {
            val profileTitleExists = focusProfileDao.checkIfProfileTitleExistsInDatabase(profileTitle)
            Log.d("FocusScheduler", profileTitleExists)
            profileTitleExists?.toString() ?: ""
        }

    }

    /**
     * True only when today is a listed day and now is in [start, end). Example: window 09:00 to
     * 17:00 is true at 09:00 and 16:59, false at 17:00.
     */
    override fun checkIfScheduleTimeIsPastCurrentTime(
        profile: FocusProfile,
        scheduleTimes: ScheduleTime
    ): Boolean {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // Get current day of the week (1 = Sunday, 7 = Saturday)
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

        val weekIntegers = Converters.getArrayListIntegerFromString(profile.weekList)

        return if (weekIntegers.contains(currentDay)) { // Check if today belongs to the profile
            val hour = currentHour.toLong()

            // Compare current time with start and end times; the end minute itself is excluded
            val isAfterStart = hour > scheduleTimes.startHour!! ||
                    (hour == scheduleTimes.startHour && currentMinute >= scheduleTimes.startMin!!)
            val isBeforeEnd = hour < scheduleTimes.endHour!! ||
                    (hour == scheduleTimes.endHour && currentMinute < scheduleTimes.endMin!!)

            isAfterStart && isBeforeEnd
        } else {
            false // Day doesn't match the profile
        }
    }


    /**
     * Runs the lookup on the IO dispatcher; null comes straight from the DAO when it returns null.
     */
    override suspend fun getFocusProfileById(profileId: String): FocusProfile? {
        val profile = withContext(Dispatchers.IO) {
            focusProfileDao.getProfileByID(profileId)
        }
        return profile
    }


    /**
     * Unlike checkIfScheduleTimeIsPastCurrentTime, this has no end bound, so it stays true for the
     * rest of a listed day once the start minute is reached.
     */
    override fun isSchedulePastStartTime(profile: FocusProfile): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // Get current day of the week (1 = Sunday, 7 = Saturday)
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)
        val weekIntegers = Converters.getArrayListIntegerFromString(profile.weekList)

        return if (weekIntegers.contains(currentDay)) { // Check if today belongs to the profile

            val isGreaterThanStartTime = hour > profile.startTimeHour ||
                    (hour == profile.startTimeHour && minute >= profile.startTimeMin)

            return isGreaterThanStartTime
        } else {
            false // Day doesn't match the profile
        }
    }


    /**
     * Below API 31 this always returns true; from API 31 it reflects the exact-alarm permission.
     */
    override fun canScheduleExactAlarm(): Boolean {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true // Permission not required for older versions
        }
    }

    /**
     * Whole minutes from now to the next start (via getNextScheduleTime) or to the nearest end
     * across all listed days. Integer division truncates: now 08:00:30 with an end at 09:00 gives
     * 59.5, returned as 59. Returns 0 when no time can be found, such as with an empty weekList.
     */
    override fun convertTimeToMinutesFromThatPoint(
        profile: FocusProfile,
        isStartTime: Boolean
    ): Long {
        val currentTimeInMillis =
            Calendar.getInstance().timeInMillis
        val time = if (isStartTime) {
            getNextScheduleTime(profile)
        } else {
            Converters.getArrayListIntegerFromString(profile.weekList)
                .map { getNextDayOfWeekCalendar(it, profile.endTimeHour, profile.endTimeMin) }
                .minByOrNull { it.timeInMillis }
        }
        if (time != null) {
            val futureTimeInMillis = time.timeInMillis
            val timeDifferenceInMinutes =
                (futureTimeInMillis - currentTimeInMillis) / (60 * 1000)
            return timeDifferenceInMinutes
        }
        return 0

    }


    /**
     * Walks weekList in stored order and returns the first day later this week, or today if the
     * start time is still ahead. Example: Tuesday (3) 10:00, list [2, 5], start 09:00: 2 is
     * skipped, 5 gives Thursday 09:00. The returned Calendar is the same object as today, changed
     * in place by apply.
     */
    override fun getNextScheduleTime(profile: FocusProfile): Calendar? {
        val today = Calendar.getInstance()
        val currentDay = today.get(Calendar.DAY_OF_WEEK)
        val currentHour = today.get(Calendar.HOUR_OF_DAY)
        val currentMinute = today.get(Calendar.MINUTE)

        val weekIntegers = Converters.getArrayListIntegerFromString(profile.weekList)

        val currentTime = currentHour * 60 + currentMinute

        for (day in weekIntegers) {
            // Start from today and check subsequent days
            if (day > currentDay || (day == currentDay && profile.startTimeHour * 60 + profile.startTimeMin > currentTime)){
                val targetTime = today.apply {
                    set(Calendar.DAY_OF_WEEK, day)
                    set(Calendar.HOUR_OF_DAY, profile.startTimeHour)
                    set(Calendar.MINUTE, profile.startTimeMin)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                return targetTime
            }
        }

        // If no future time is found today, move to the first day and time in the next week.
        today.add(Calendar.WEEK_OF_YEAR, 1)
        val firstDay = weekIntegers.firstOrNull()
        if (firstDay != null) {
            val nextTime = today.apply {
                set(Calendar.DAY_OF_WEEK, firstDay)
                set(Calendar.HOUR_OF_DAY, profile.startTimeHour)
                set(Calendar.MINUTE, profile.startTimeMin)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return nextTime
        }

        return null // Should not happen if weekIntegers is valid
    }

    /**
     * Returns the same Overlapping object the check builds, carrying the first clashing profile's
     * title.
     */
    override fun getOverlappingProfile(focusProfile: FocusProfile): Overlapping {

        val list = checkIfProfileDoesNotOverlapOtherProfiles(focusProfile)

        return list
    }

    /**
     * Delivers the same START_TIME_VALUE broadcast a start alarm would, but right away and without
     * AlarmManager.
     */
    private fun triggerFocusProfileBroadcastReceiver(profileId: String) {
        val intent = Intent(context, ScheduleAlarmBroadCastReceiver::class.java).apply {
            putExtra(FOCUS_PROFILE_ID, profileId)
            putExtra("START_TYPE", "START_TIME_VALUE")
            action = ScheduleAlarmBroadCastReceiver.ACTION_ALARM_RECEIVER
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Limits delivery to this app's package in addition to the receiver class named in the
            // constructor.
            this.`package` = context.packageName
        }
        context.sendBroadcast(intent)
    }
}
