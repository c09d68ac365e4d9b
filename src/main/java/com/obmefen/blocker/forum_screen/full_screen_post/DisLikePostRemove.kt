/*
 * Withdraws a dislike by sending value -1 through the same disLikeCommunityPost call used for
 * adding; a null postId skips the request and returns null.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel

suspend fun CommunityPostFullScreenActivity.disLikePostRemove(currentUserId: String): Boolean? {
    return postId?.let {

        val disLikePostModel = LikeModel(
            uid = currentUserId,
            id = it,
            value = -1,
            userName = ""
        )
        communityForumUseCase.disLikeCommunityPost(disLikePostModel)
    }
}
