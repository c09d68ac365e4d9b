package com.obmefen.blocker.permission_screen.domain.usage_stats

import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepo

/** Posts a local notification (channel id and name, id, title, text, and the screen a tap opens). */
class PostNotificationUseCase(private val postNotificationRepo: PostNotificationRepo) {
    fun execute(
        channelId: String,
        notificationId: Int,
        channelName: String,
        channelDescription: String,
        title: String,
        text: String,
        screen: String,
        data: String,
    ) = postNotificationRepo.postNotification(channelId, notificationId, channelName, channelDescription, title, text, screen, data)
}
