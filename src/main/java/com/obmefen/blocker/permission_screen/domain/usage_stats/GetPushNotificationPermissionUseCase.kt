package com.obmefen.blocker.permission_screen.domain.usage_stats

import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepo

/** Whether the app may post notifications. */
class GetPushNotificationPermissionUseCase(private val postNotificationRepo: PostNotificationRepo) {
    fun execute(): Boolean = postNotificationRepo.isPushNotificationPermissionGranted()
}
