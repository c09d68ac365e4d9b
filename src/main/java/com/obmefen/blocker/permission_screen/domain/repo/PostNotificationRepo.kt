package com.obmefen.blocker.permission_screen.domain.repo

/** Local notifications: whether the app may post them, and posting one. */
interface PostNotificationRepo {
    fun isPushNotificationPermissionGranted(): Boolean

    fun postNotification(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        screen: String,
        data: String,
    )
}
