package com.obmefen.blocker.permission_screen.domain.repo

/** Usage-access permission (PACKAGE_USAGE_STATS): its state and the system screen that grants it. */
interface UsageStatsRepo {
    fun isUsageStatsPermissionGranted(): Boolean
    fun requestUsageStatsPermission()
}

/** Whether the app's notifications are enabled, and the app's notification settings. */
interface NotificationRepo {
    fun isNotificationPermissionGranted(): Boolean
    fun requestNotificationPermission()
}

/** "Display over other apps" (SYSTEM_ALERT_WINDOW): its state and the system screen that grants it. */
interface OverlayAppsRepo {
    fun isOverlayPermissionGranted(): Boolean
    fun requestOverlayPermission()
}

/** Posting notifications: the POST_NOTIFICATIONS grant, full-screen intents, and posting one. */
interface PostNotificationRepo {
    fun isPostNotificationPermissionGranted(): Boolean
    fun canUseFullScreenIntent(): Boolean
    fun requestFullScreenIntentPermission()
    fun postNotification(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        notificationIsFrom: String,
        link: String,
    )
}

/** Exact alarms (SCHEDULE_EXACT_ALARM). */
interface ScheduleExactAlarmsRepo {
    fun canScheduleExactAlarm(): Boolean
}
