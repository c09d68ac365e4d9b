/*
 * Runs a quick-focus session as a foreground service with a low-importance ongoing notification.
 * Each start reads the session's end time from FocusModeRepo and replaces any running
 * CountDownTimer with one that ticks every second until that time. If the end time has already
 * passed, the session ends at once instead. On each tick, a coroutine on a main-thread scope gets
 * the package in front and asks the focus-profile block check, with the current allowed list,
 * whether to show the block screen. When the timer finishes, the planned length goes to analytics
 * and the repo leaves focus mode. onDestroy stops both the timer and the scope.
 */
package com.obmefen.blocker.focus_mode.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListWithoutListenerUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetForegroundAppsPackageNameUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.IsBlockAppFocusProfileUseCase
import com.obmefen.blocker.focus_profile.ui.FocusProfileBlockScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Keeps a quick-focus session in the foreground: each second an app in front that is not on the
 * allowed list is blocked, and the session ends by itself at its stored end time.
 */
class FocusModeService : Service() {
    private val focusModeRepo: FocusModeRepo by inject()
    private val getAllowedAppsUseCase: FocusModeGetAllowedListWithoutListenerUseCase by inject()
    private val getForegroundAppsPackageNameUseCase: FocusModeGetForegroundAppsPackageNameUseCase by inject()
    private val isBlockAppUseCase: IsBlockAppFocusProfileUseCase by inject()
    private val focusProfileBlockScreen: FocusProfileBlockScreen by inject()
    private var countDownTimer: CountDownTimer? = null
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later ticks can still
     * launch. Dispatchers.Main puts every check, and any block screen it shows, on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        // This runs on every start; creating a channel whose id already exists does not add a
        // second one.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.focus_mode_text), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.list_keyword_icon)
            .setContentTitle(getString(R.string.focus_mode_text))
            .setOngoing(true)
            .build()
        // This is called before the expired-session check, so the service goes to the foreground
        // even when it only ends the session.
        startForeground(NOTIFICATION_ID, notification)
        // onStartCommand can run again on the same instance. Without this cancel, the old and new
        // timers would both tick and both end the session.
        countDownTimer?.cancel()
        // This is the milliseconds still to run. An end time of 10:30:00 at a current time of
        // 10:00:00 gives 1,800,000, so about 1,800 one-second ticks.
        val left = focusModeRepo.getEndTimeStamp() - System.currentTimeMillis()
        // Zero or negative means the end time has passed, so the session is closed without
        // starting a timer.
        if (left <= 0L) {
            onFocusTimerFinished()
            return START_STICKY
        }
        // CountDownTimer calls back on the looper of the thread that created it, which here is the
        // service's main thread.
        countDownTimer = object : CountDownTimer(left, 1000) {
            // Each tick launches its check and returns at once, so a slow check can overlap the
            // next one.
            override fun onTick(millisUntilFinished: Long) = blockForegroundAppIfNotAllowed()
            override fun onFinish() = onFocusTimerFinished()
        }.start()
        return START_STICKY
    }

    private fun blockForegroundAppIfNotAllowed() {
        scope.launch {
            // An empty package name means no app was found in front, and nothing is blocked.
            val foregroundApp = getForegroundAppsPackageNameUseCase()
            // The allowed list is read again on every tick, so a change to it takes effect within
            // about a second.
            if (foregroundApp.isNotEmpty() && isBlockAppUseCase.execute(foregroundApp, getAllowedAppsUseCase())) {
                // The reason text is set before the screen is shown, so the block screen names
                // focus mode.
                focusProfileBlockScreen.addReasonText(getString(R.string.focus_mode_text))
                focusProfileBlockScreen.showBlockScreen(foregroundApp)
            }
        }
    }

    private fun onFocusTimerFinished() {
        // This is the planned length, not the time spent. A start of 10:00 and an end of 10:25
        // give 1,500,000 / 60,000 = 25. A 25.5-minute span also gives 25, because integer division
        // drops the rest.
        val minutes = ((focusModeRepo.getEndTimeStamp() - focusModeRepo.getStartTimeStamp()) / 60_000L).toInt()
        BlockPAnalytics.focusSessionEnded(true, minutes, "timer_finished")
        // Both timestamps are read above, before the repo leaves focus mode.
        focusModeRepo.exitFocusMode()
    }

    override fun onDestroy() {
        // Cancelling the timer here means onFinish cannot fire after the service is gone.
        // Cancelling the scope stops any checks still waiting.
        countDownTimer?.cancel()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "focus_mode_notification_channel_id"
        const val NOTIFICATION_ID = 5272
    }
}
