/*
 * Backs the affirmation repository with the static AppPreferenceUseCase store and the system
 * AlarmManager. Every getter and setter except scheduleMorningAlarm forwards to one preference
 * call or property, so values are read fresh on each call. scheduleMorningAlarm first decides from
 * the feature flag, today's completion and the clock whether to start AffirmationLockService at
 * once. It then arms two one-shot alarms: a broadcast to AffirmationAlarmReceiver at the next
 * window start, and a stop action sent to the service at the window end. Both pending intents use
 * fixed request codes, so each call replaces the alarms armed by the previous one.
 */
package com.obmefen.blocker.affirmations.domain.repo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.obmefen.blocker.affirmations.AffirmationAlarmReceiver
import com.obmefen.blocker.affirmations.AffirmationLockService
import com.obmefen.blocker.affirmations.domain.AffirmationSchedule
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

class AffirmationRepositoryImpl(private val context: Context) : AffirmationRepository {

    override suspend fun isDailyAffirmationsBlockEnabled(): Boolean {
        return AppPreferenceUseCase.isDailyAffirmationsBlockEnabled
    }

    override suspend fun getUserAffirmations(): List<String> {
        return AppPreferenceUseCase.getUserAffirmations()
    }

    /**
     * Reads the same preference flag as isDailyAffirmationsBlockEnabled, so the two getters cannot
     * disagree.
     */
    override suspend fun isAffirmationFeatureEnabled(): Boolean {
        return AppPreferenceUseCase.isDailyAffirmationsBlockEnabled
    }

    override suspend fun isAffirmationRiveShown(): Boolean {
        return AppPreferenceUseCase.isAffirmationRiveShown()
    }

    override fun setAffirmationRiveShown(shown: Boolean) {
        AppPreferenceUseCase.setAffirmationRiveShown(shown)
    }

    override fun setUserAffirmations(affirmations: List<String>) {
        AppPreferenceUseCase.setUserAffirmations(affirmations)
    }

    override fun setDailyAffirmationsBlockEnabled(enabled: Boolean) {
        AppPreferenceUseCase.isDailyAffirmationsBlockEnabled = enabled
    }

    override fun setAffirmationsCompletedToday(completed: Boolean) {
        AppPreferenceUseCase.setAffirmationsCompletedToday(completed)
    }

    override fun setLastAffirmationCompletedDate(date: String) {
        AppPreferenceUseCase.lastAffirmationCompletedDate = date
    }

    override suspend fun isAffirmationsDoneToday(): Boolean {
        return AppPreferenceUseCase.isDailyAffirmationCompleted()
    }

    /**
     * The optional context is used only to start the foreground service; the system service,
     * settings and pending intents all use the constructor context.
     */
    override suspend fun scheduleMorningAlarm(context: Context?) {
        val alarmManager = this.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        val startMin = AffirmationSchedule.startMinutes()

        // Check auto-time settings; if they cannot be read, assume they are enabled
        val autoTimeEnabled = try {
            // getInt falls back to 0 when a setting is absent, so the clock counts as automatic
            // only when both network time and network time zone are on.
            Settings.Global.getInt(this@AffirmationRepositoryImpl.context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1 &&
            Settings.Global.getInt(this@AffirmationRepositoryImpl.context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1
        } catch (e: Exception) { true }

        // With manual time settings the lock is treated as always inside the window
        val nowMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // With start 22:00 (1320), the window end is 1500, past 1440, so the wrapped branch
        // applies: at 00:30 (30), 30 < 60 puts it inside.
        val insideWindow = if (autoTimeEnabled) AffirmationSchedule.isInsideWindow(nowMin, startMin) else true

        val dailyBlockEnabled = isAffirmationFeatureEnabled()
        val affirmationsDoneToday = isAffirmationsDoneToday()
        Log.d("AffirmRepo", "scheduleMorningAlarm: dailyBlockEnabled=$dailyBlockEnabled affirmationsDoneToday=$affirmationsDoneToday")

        // The service starts only when the feature is on, today's affirmations are not done and
        // the time is inside the window.
        if (isAffirmationFeatureEnabled() && !isAffirmationsDoneToday()) {
            if (insideWindow) {
                val serviceIntent = Intent(this@AffirmationRepositoryImpl.context, AffirmationLockService::class.java)
                // Any failure to start the service is ignored, so the alarms below are still
                // armed.
                try {
                    (context ?: this@AffirmationRepositoryImpl.context).startForegroundService(serviceIntent)
                } catch (e: Exception) { }
            }
        }

        // Schedule START alarm
        val startCal = Calendar.getInstance()
        startCal.set(Calendar.HOUR_OF_DAY, startMin / 60)
        startCal.set(Calendar.MINUTE, startMin % 60)
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MILLISECOND, 0)
        // With start 06:00 and now 07:30, today's 06:00 has passed, so the start alarm moves to
        // tomorrow at 06:00.
        if (startCal.before(calendar)) startCal.add(Calendar.DAY_OF_MONTH, 1)

        val startIntent = Intent(this@AffirmationRepositoryImpl.context, AffirmationAlarmReceiver::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT reuses the same pending intent, so arming
        // it again replaces the earlier start alarm.
        val startPending = PendingIntent.getBroadcast(
            this@AffirmationRepositoryImpl.context, 6666, startIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Exact delivery is used only on Android 12 or later with exact-alarm permission;
        // otherwise the inexact call is used and may fire late while idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startCal.timeInMillis, startPending)
        else
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startCal.timeInMillis, startPending)

        // Schedule STOP alarm
        val endCal = Calendar.getInstance()
        endCal.set(Calendar.HOUR_OF_DAY, startMin / 60)
        endCal.set(Calendar.MINUTE, startMin % 60)
        endCal.set(Calendar.SECOND, 0)
        endCal.set(Calendar.MILLISECOND, 0)
        // Adding the window to today's start lets Calendar roll the day: start 22:00 gives
        // tomorrow at 01:00.
        endCal.add(Calendar.MINUTE, AffirmationSchedule.WINDOW_MINUTES)
        if (endCal.before(calendar)) endCal.add(Calendar.DAY_OF_MONTH, 1)
        // A window that began yesterday and is still running ends today. E.g. start 22:00 at
        // 00:30 ends today at 01:00.
        val prevEndCal = endCal.clone() as Calendar
        prevEndCal.add(Calendar.DAY_OF_MONTH, -1)
        if (prevEndCal.after(calendar)) endCal.add(Calendar.DAY_OF_MONTH, -1)

        val stopIntent = Intent(this@AffirmationRepositoryImpl.context, AffirmationLockService::class.java).apply {
            action = AffirmationLockService.ACTION_STOP
        }
        // The stop alarm targets the service directly with ACTION_STOP under its own request code,
        // so it never replaces the start broadcast.
        val stopPending = PendingIntent.getService(
            this@AffirmationRepositoryImpl.context, 9999, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endCal.timeInMillis, stopPending)
        else
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endCal.timeInMillis, stopPending)

        Log.d("AffirmRepo", "Scheduled start=${startCal.time} end=${endCal.time}")
    }
}
