/*
 * Wraps the permission repositories in one-call use cases: each class forwards a single method to
 * its repository interface and returns the result unchanged. The Request use cases only open
 * system settings and return nothing.
 */
package com.obmefen.blocker.permission_screen.domain.usage_stats

import com.obmefen.blocker.permission_screen.domain.repo.NotificationRepo
import com.obmefen.blocker.permission_screen.domain.repo.OverlayAppsRepo
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepo
import com.obmefen.blocker.permission_screen.domain.repo.ScheduleExactAlarmsRepo
import com.obmefen.blocker.permission_screen.domain.repo.UsageStatsRepo

class IsUsageStatsPermissionGrantedUseCase(private val repo: UsageStatsRepo) {
    fun execute(): Boolean = repo.isUsageStatsPermissionGranted()
}

class RequestUsageStatsPermissionUseCase(private val repo: UsageStatsRepo) {
    fun execute() = repo.requestUsageStatsPermission()
}

/**
 * Checks only the app-level notifications switch, unlike the post-notification check below, which
 * uses the POST_NOTIFICATIONS grant on API 33 and above.
 */
class IsNotificationPermissionGrantedUseCase(private val repo: NotificationRepo) {
    fun execute(): Boolean = repo.isNotificationPermissionGranted()
}

class RequestNotificationPermissionUseCase(private val repo: NotificationRepo) {
    fun execute() = repo.requestNotificationPermission()
}

class IsOverlayPermissionGrantedUseCase(private val repo: OverlayAppsRepo) {
    fun execute(): Boolean = repo.isOverlayPermissionGranted()
}

class RequestOverlayPermissionUseCase(private val repo: OverlayAppsRepo) {
    fun execute() = repo.requestOverlayPermission()
}

/**
 * Arguments are forwarded in the same order. Without the grant, the repository posts nothing and
 * says nothing.
 */
class PostNotificationUseCase(private val repo: PostNotificationRepo) {
    fun execute(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        notificationIsFrom: String,
        link: String,
    ) = repo.postNotification(channelId, notificationId, channelName, channelDescription, title, text, notificationIsFrom, link)
}

class IsNotificationPermissionGrantedPostNotificationUseCase(private val repo: PostNotificationRepo) {
    fun execute(): Boolean = repo.isPostNotificationPermissionGranted()
}

/**
 * Forwards to the same repository call as IsNotificationPermissionGrantedPostNotificationUseCase,
 * so both return the same value.
 */
class GetPushNotificationPermissionUseCase(private val repo: PostNotificationRepo) {
    fun execute(): Boolean = repo.isPostNotificationPermissionGranted()
}

class ScheduleExactAlarmUseCase(private val repo: ScheduleExactAlarmsRepo) {
    /**
     * Its one method is called canScheduleExactAlarm, not execute.
     */
    fun canScheduleExactAlarm(): Boolean = repo.canScheduleExactAlarm()
}

class CanUseFullScreenIntentUseCase(private val repo: PostNotificationRepo) {
    fun execute(): Boolean = repo.canUseFullScreenIntent()
}

class RequestFullScreenIntentPermissionUseCase(private val repo: PostNotificationRepo) {
    fun execute() = repo.requestFullScreenIntentPermission()
}
