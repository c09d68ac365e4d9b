package com.obmefen.blocker.permission_screen.domain.usage_stats

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Posts one notification on its own channel (created on first use). The tag and the last
 * argument name the notification's group and an optional extra line.
 */
class PostNotificationUseCase(private val context: Context) {

    fun execute(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        message: String,
        tag: String,
        extra: String,
    ) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelDescription
            }
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(message)
            .setSubText(extra.ifEmpty { null })
            .setGroup(tag)
            .setAutoCancel(true)
            .build()
        manager.notify(tag, notificationId, notification)
    }
}
