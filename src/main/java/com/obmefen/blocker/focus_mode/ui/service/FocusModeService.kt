package com.obmefen.blocker.focus_mode.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import org.koin.android.ext.android.inject

/** Keeps a quick-focus session in the foreground and ends it by itself at its stored end time. */
class FocusModeService : Service() {
    private val focusModeRepo: FocusModeRepo by inject()
    private val handler = Handler(Looper.getMainLooper())
    private val endSession = Runnable {
        val minutes = ((focusModeRepo.getEndTimeStamp() - focusModeRepo.getStartTimeStamp()) / 60_000L).toInt()
        BlockPAnalytics.focusSessionEnded(true, minutes, "timer_finished")
        focusModeRepo.exitFocusMode()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.focus_mode_text), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.list_keyword_icon)
            .setContentTitle(getString(R.string.focus_mode_text))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        handler.removeCallbacks(endSession)
        val left = focusModeRepo.getEndTimeStamp() - System.currentTimeMillis()
        if (left > 0L) handler.postDelayed(endSession, left) else endSession.run()
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(endSession)
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "focus_mode_notification_channel_id"
        const val NOTIFICATION_ID = 5272
    }
}
