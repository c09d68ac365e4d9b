/*
 * Checks once a second, starting at construction, whether the daily affirmation lock still applies
 * and, while it does, which app is in the foreground. The lock applies when the daily block
 * preference is on, today's affirmation is not completed, and either the clock is inside the
 * schedule window or automatic time settings are off. Observers get the results through
 * isOverlayVisible, a throttled showLockScreenEvent, and a replayed stopServiceEvent sent when the
 * loop ends.
 */
package com.obmefen.blocker.affirmations.presentation.viewmodel

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.affirmations.domain.AffirmationSchedule
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AffirmationLockViewModel(application: Application) :
    AndroidViewModel(application) {

    private val _isOverlayVisible = MutableStateFlow(false)
    val isOverlayVisible: StateFlow<Boolean> = _isOverlayVisible.asStateFlow()

    /**
     * With replay set to 1, a collector that subscribes after the loop has ended still receives
     * the stop signal.
     */
    private val _stopServiceEvent = MutableSharedFlow<Unit>(replay = 1)
    val stopServiceEvent: SharedFlow<Unit> = _stopServiceEvent.asSharedFlow()

    /**
     * There is no replay, so a value emitted while nobody collects is dropped.
     */
    private val _showLockScreenEvent = MutableSharedFlow<Boolean>()
    val showLockScreenEvent: SharedFlow<Boolean> = _showLockScreenEvent.asSharedFlow()

    /**
     * Wall-clock millis of the last show-lock emission. Starting at 0 means the first blocked
     * check always emits.
     */
    private var lastEmittedTime = 0L
    private val packageName = application.packageName

    init {
        startMonitoring()
    }

    private fun startMonitoring() {
        viewModelScope.launch {
            // Re-checked every second while the lock applies
            while (isActive) {
                // Each tick re-reads the preferences and settings, so completing the affirmation
                // or disabling the block ends the loop within about a second.
                if (shouldLock()) {
                    checkForegroundApp()
                    delay(1000)
                } else {
                    // No longer lock — get out
                    handleStopService()
                    // Monitoring is started only from init, so once this loop breaks this
                    // ViewModel never polls again.
                    break
                }
            }
        }
    }

    private suspend fun shouldLock(): Boolean {
        val updateTimeConfig = isTimeAutomatic(getApplication())
        val nowMinutes = AffirmationSchedule.nowMinutes()

        val isBlockEnabled = AppPreferenceUseCase.isDailyAffirmationsBlockEnabled
        val isCompleted = AppPreferenceUseCase.isDailyAffirmationCompleted()
        // If automatic time or automatic time zone is off, the window is skipped and the lock
        // applies at any hour.
        val isWithinWindow = if (updateTimeConfig) AffirmationSchedule.isInsideWindow(nowMinutes) else true
        val shouldLock = isBlockEnabled && !isCompleted && isWithinWindow
        AffirmationSchedule.startMinutes()
        return shouldLock
    }

    private suspend fun handleStopService() {
        // The overlay is hidden and the lock screen dismissed before observers are told to stop.
        _isOverlayVisible.value = false
        _showLockScreenEvent.emit(false)
        _stopServiceEvent.emit(Unit)
    }

    private fun checkForegroundApp() {
        val app = getApplication<Application>()

        // Without usage access the foreground app cannot be read, so the overlay is hidden.
        if (!hasUsageAccessPermission(app)) {
            _isOverlayVisible.value = false
            return
        }

        val currentApp = getForegroundApp(app)
        // Another app counts as blocked, but this app and the default home launcher do not. A null
        // or blank package counts as not blocked.
        val isBlocked = currentApp != null &&
                currentApp != packageName &&
                !isLauncher(currentApp) &&
                currentApp.isNotBlank()

        val now = System.currentTimeMillis()
        // Example: an emit at t=0 makes the ticks near 1000 and 2000 skip. The tick near 3000
        // emits again because 3000 − 0 > 2500.
        if (isBlocked && now - lastEmittedTime > 2500) {
            lastEmittedTime = now
            // The function is not suspending, so the emit runs in its own coroutine.
            viewModelScope.launch { _showLockScreenEvent.emit(true) }
        }

        _isOverlayVisible.value = isBlocked  // false when user is on lock screen
    }

    fun dismissOverlay() {
        _isOverlayVisible.value = false
    }

    // ── Helper functions ──────────────────────────────────────────────────────

    private fun getForegroundApp(context: Context): String? {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val end = System.currentTimeMillis()
        // Takes the package with the latest lastTimeUsed among stats from the last 10 seconds. The
        // result is null when there are no stats.
        val stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, end - 10000, end)
        return stats?.maxByOrNull { it.lastTimeUsed }?.packageName
    }

    private fun hasUsageAccessPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun isLauncher(packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        val resolveInfo =
            getApplication<Application>().packageManager.resolveActivity(intent, 0)
        // Only the package that resolves the HOME intent is treated as the launcher.
        val launcherPackage = resolveInfo?.activityInfo?.packageName
        return launcherPackage == packageName
    }

    private fun isTimeAutomatic(context: Context): Boolean {
        return try {
            // A missing setting reads as 0, which means off.
            val timeAuto = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AUTO_TIME, 0
            ) == 1
            val timeZoneAuto = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AUTO_TIME_ZONE, 0
            ) == 1
            timeAuto && timeZoneAuto
        } catch (e: Exception) {
            true // Glitch-proof: assume on
        }
    }
}
