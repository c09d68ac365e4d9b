/*
 * Holds the fixed strings for community push notifications: a data class whose six defaults repeat
 * the notification-type strings, and a companion with channel settings, one notification id and
 * payload keys.
 */
package com.obmefen.blocker.fcm

data class COMMUNITYFCMCONSTANTS(
    val likedPost: String = "liked_post",
    val dislikedPost: String = "disliked_post",
    val likedComment: String = "liked_comment",
    val dislikedComment: String = "disliked_comment",
    val commentedOnPost: String = "commented_post",

    val viewed: String = "viewed"
) {
    companion object {
        /**
         * Channel id, name and description are plain fixed strings, not resource lookups.
         */
        const val CHANNEL_ID_FCM_NOTIFICATION =
            "com.example.siteguard_android_community_fcm_channel_id"

        const val CHANNEL_NAME_FCM_NOTIFICATION =
            "com.example.siteguard_android_community_fcm_channel_name"
        const val CHANNEL_DESCRIPTION_FCM_NOTIFICATION =
            "com.example.siteguard_android_community_fcm_channel_description"

        const val NOTIFICATION_ID_FCM_NOTIFICATION = 7824

        //publication
        const val POST_ID = "postId"
        const val USERNAME = "userName"

        const val QUANTITY = "quantity"

        // Notification types
        const val LIKED_POST = "liked_post"
        const val DISLIKED_POST = "disliked_post"
        const val LIKED_COMMENT = "liked_comment"
        const val DISLIKED_COMMENT = "disliked_comment"
        const val COMMENTED_ON_POST = "commented_post"
        const val VIEWED = "viewed"

        const val CONTENT = "content"
    }

}
