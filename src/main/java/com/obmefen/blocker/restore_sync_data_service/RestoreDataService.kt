/*
 * A foreground service shows a low-importance notification, then, on an IO coroutine, calls
 * retrieveSyncData on a newly built FeatureFragmentViewModel. It stops itself once that call
 * returns.
 */
package com.obmefen.blocker.restore_sync_data_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.blocking.sites.R
import com.obmefen.blocker.custom_list.FeatureFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs in the foreground after a sign-in: replaces the local block list and whitelist with the
 * items synced to the signed-in user's account on the server, then stops.
 */
class RestoreDataService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.restore_data_notification_title), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.blocker_dog_with_logo)
            .setContentTitle(getString(R.string.restore_data_notification_title))
            .build()
        // The service is promoted before any work starts, because one launched with
        // startForegroundService that does not call startForeground in time is stopped by the
        // system.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFragmentViewModel().retrieveSyncData()
            // stopSelf(startId) is ignored if a newer start has arrived since, so the service
            // stays up until the latest start's job finishes.
            stopSelf(startId)
        }
        // If the process is killed mid-restore, the system does not restart the service.
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL_ID = "restore_data_notification_channel_id"
        const val NOTIFICATION_ID = 5274
    }
}
