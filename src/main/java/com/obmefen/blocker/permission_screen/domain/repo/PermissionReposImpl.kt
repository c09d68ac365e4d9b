/*
 * Implements the permission repositories with Android system services, through one application
 * Context taken from Koin. Each check asks the system again on every call and keeps nothing. Each
 * request only opens the matching system settings screen, so a caller learns the outcome by
 * checking again later. Where the device's API level has no such permission, the check reports it
 * as allowed, or falls back to whether notifications are enabled. postNotification sets up the
 * channel and the tap intent, then posts.
 */
package com.obmefen.blocker.permission_screen.domain.repo

import android.Manifest
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.blocking.sites.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Resolved on first use, so Koin must have a Context registered before any repository method runs.
 */
private val appContext: Context by inject(Context::class.java)

/** Opens a system settings screen from the application context. */
private fun openSettings(intent: Intent) {
    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
    appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class UsageStatsRepoImpl : UsageStatsRepo {
    override fun isUsageStatsPermissionGranted(): Boolean {
        val appOps = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // return false.
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), appContext.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun requestUsageStatsPermission() {
        openSettings(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}

class NotificationRepoImpl : NotificationRepo {
    override fun isNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    override fun requestNotificationPermission() {
        openSettings(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.packageName)
        )
    }
}

class OverlayAppsRepoImpl : OverlayAppsRepo {
    override fun isOverlayPermissionGranted(): Boolean = Settings.canDrawOverlays(appContext)

    override fun requestOverlayPermission() {
        openSettings(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ("package:" + appContext.packageName).toUri())
        )
    }
}

class PostNotificationRepoImpl : PostNotificationRepo {
    /**
     * Below API 33 there is no runtime POST_NOTIFICATIONS grant, so the app's notification switch
     * decides.
     */
    override fun isPostNotificationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        }

    override fun canUseFullScreenIntent(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
        } else {
            // Before API 34 there is no grant to check, so full-screen intents are reported as
            // allowed.
            true
        }

    override fun requestFullScreenIntentPermission() {
        // Below API 34 nothing opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            openSettings(
                Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, ("package:" + appContext.packageName).toUri())
            )
        }
    }

    /** Posts one notification that opens the app; the launch intent says which notification it came from. */
    override fun postNotification(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        notificationIsFrom: String,
        link: String,
    ) {
        // Without the grant, this returns silently and posts nothing.
        if (!isPostNotificationPermissionGranted()) return
        val manager = (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Creating a channel that already exists does not add a second one; Android updates its
        // name and description and keeps its importance.
        manager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelDescription
            }
        )
        // Falls back to an empty Intent when the package has no launch activity.
        val open = (appContext.packageManager.getLaunchIntentForPackage(appContext.packageName) ?: Intent())
            .putExtra("notificationIsFrom", notificationIsFrom)
        // An empty link leaves the intent's data unset.
        if (link.isNotEmpty()) open.data = link.toUri()
        // notificationId is the request code, so notifications with different ids keep separate
        // intents, while FLAG_UPDATE_CURRENT replaces the extras of one with the same id.
        val pendingIntent = PendingIntent.getActivity(
            appContext, notificationId, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification.
        manager.notify(notificationId, notification)
    }
}

class ScheduleExactAlarmsRepoImpl : ScheduleExactAlarmsRepo {
    override fun canScheduleExactAlarm(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            // Below API 31 exact alarms need no grant.
            true
        }
}
