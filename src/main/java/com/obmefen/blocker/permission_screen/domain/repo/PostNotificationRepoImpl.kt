package com.obmefen.blocker.permission_screen.domain.repo

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import org.koin.java.KoinJavaComponent.inject

/**
 * Posts through the system notification manager on a channel made on first use. A tap opens the
 * app with the extras "screen" and "data".
 */
class PostNotificationRepoImpl : PostNotificationRepo {
    private val context: Context by inject(Context::class.java)

    override fun isPushNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    override fun postNotification(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        screen: String,
        data: String,
    ) {
        if (!isPushNotificationPermissionGranted()) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply { description = channelDescription }
        )
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra("screen", screen)?.putExtra("data", data)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .apply {
                open?.let {
                    setContentIntent(PendingIntent.getActivity(context, notificationId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            }
            .build()
        manager.notify(notificationId, notification)
    }
}
