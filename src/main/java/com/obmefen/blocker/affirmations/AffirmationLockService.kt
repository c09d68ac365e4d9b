/*
 * Runs as a foreground service that enforces the affirmation lock. Every start other than a stop
 * request shows the ongoing notification. The first such start also creates the lock view model
 * and two collectors on a main-thread scope. One collector brings the affirmation screen forward
 * and the other ends the service. The scope is cancelled in onDestroy, which stops both
 * collectors.
 */
package com.obmefen.blocker.affirmations

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.blocking.sites.R
import com.obmefen.blocker.affirmations.presentation.activity.BlockerSpeakAffirmationsActivity
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationLockViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds the phone during the daily window: the lock view model watches the foreground app and,
 * while another app is in front, brings the affirmation screen back; it ends the service once the
 * affirmations are spoken or the window is over. The STOP alarm ends it directly.
 */
class AffirmationLockService : Service(), KoinComponent {

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other. Main is used
     * because the collectors start activities and stop the service.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var lockViewModel: AffirmationLockViewModel? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A stop request never calls startForeground. START_NOT_STICKY keeps the system from
        // recreating the service afterwards.
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        // Called on every other start, so each start request is followed by the foreground
        // notification.
        startForeground(NOTIFICATION_ID, buildNotification())
        // Repeated starts reuse the view model, so they do not add duplicate collectors.
        if (lockViewModel == null) {
            val viewModel: AffirmationLockViewModel = get()
            lockViewModel = viewModel
            scope.launch {
                viewModel.showLockScreenEvent.collect { show ->
                    if (show) {
                        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP brings
                        // an existing affirmation screen to the front instead of stacking another
                        // one.
                        startActivity(
                            Intent(this@AffirmationLockService, LOCK_SCREEN)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    }
                }
            }
            scope.launch {
                viewModel.stopServiceEvent.collect {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }
        // After a kill, the system recreates the service with a null intent, which takes the lock
        // branch again.
        return START_STICKY
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // Creating a channel that already exists does nothing, so this is safe to repeat on each
        // start.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.holder_icon)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        // Cancelling the scope ends both collectors before the view model reference is dropped.
        scope.cancel()
        lockViewModel = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "com.obmefen.blocker.affirmations.STOP"
        private const val CHANNEL_ID = "affirmation_lock"
        private const val NOTIFICATION_ID = 6667
        private val LOCK_SCREEN = BlockerSpeakAffirmationsActivity::class.java
    }
}
