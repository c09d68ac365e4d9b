package com.obmefen.blocker.focus_mode.domain.repo

import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Quick focus kept in the app's preferences under the keys AppPreferenceUseCase reads; a session
 * runs in FocusModeService until its end time.
 */
class FocusModeRepoImpl(
    private val context: Context,
    private val prefs: SharedPreferenceUseCases
) : FocusModeRepo {

    interface OnGetAllowedAppsListener {
        fun onGetAllowedApps(list: List<String>)
    }

    override fun getDuration(): Long = prefs.getLongSync(KEY_DURATION, 1)
    override fun setDuration(minutes: Long) = prefs.saveLongSync(KEY_DURATION, minutes)
    override fun getCurrentFocusModeDuration(): Long = prefs.getLongSync(KEY_CURRENT_DURATION, 1)
    override fun setCurrentFocusModeDuration(minutes: Long) = prefs.saveLongSync(KEY_CURRENT_DURATION, minutes)
    override fun getStartTimeStamp(): Long = prefs.getLongSync(KEY_START, 0)
    override fun setStartTimeStamp(time: Long) = prefs.saveLongSync(KEY_START, time)
    override fun getEndTimeStamp(): Long = prefs.getLongSync(KEY_END, 0)
    override fun setEndTimeStamp(time: Long) = prefs.saveLongSync(KEY_END, time)
    override fun isFocusModeOn(): Boolean = prefs.getBooleanSync(KEY_ON, false)
    override fun setFocusMode(isOn: Boolean) = prefs.saveBooleanSync(KEY_ON, isOn)

    override fun setAllowedApps(allowedApps: List<String>) {
        runBlocking { prefs.saveStringList(KEY_ALLOWED, allowedApps) }
    }

    override fun getAllowedApps(listener: OnGetAllowedAppsListener) {
        CoroutineScope(Dispatchers.Main).launch { listener.onGetAllowedApps(getAllowedApps()) }
    }

    override suspend fun getAllowedApps(): List<String> =
        withContext(Dispatchers.IO) { prefs.getStringList(KEY_ALLOWED) }

    override suspend fun isAppExist(packageName: String): Boolean = getAllowedApps().contains(packageName)

    /** The app last moved to the foreground in the past minute, from usage events. */
    override suspend fun getForegroundAppsPackageName(): String? = withContext(Dispatchers.IO) {
        val usage = context.getSystemService(UsageStatsManager::class.java) ?: return@withContext null
        val now = System.currentTimeMillis()
        val events = usage.queryEvents(now - 60_000L, now)
        val event = UsageEvents.Event()
        var last: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) last = event.packageName
        }
        last
    }

    override fun isDoNotDisturbGranted(): Boolean =
        context.getSystemService(NotificationManager::class.java).isNotificationPolicyAccessGranted

    override fun enterFocusMode() {
        setFocusMode(true)
        context.startForegroundService(Intent(context, FocusModeService::class.java))
    }

    override fun exitFocusMode() {
        setFocusMode(false)
        context.stopService(Intent(context, FocusModeService::class.java))
    }

    companion object {
        const val KEY_ON = "is_focus_mode_enabled"
        const val KEY_START = "is_focus_mode_start_time_stamp"
        const val KEY_END = "is_focus_mode_end_time_stamp"
        const val KEY_DURATION = "is_focus_mode_timer"
        const val KEY_CURRENT_DURATION = "focus_mode_current_duration"
        const val KEY_ALLOWED = "focus_mode_allowed_apps"
    }
}
