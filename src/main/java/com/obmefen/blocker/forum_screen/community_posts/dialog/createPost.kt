/*
 * Shows the progress dialog and then sends a community post from the IO dispatcher through the
 * dialog's submitBlockPPost.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createPost(
    progressDialogUtil: ProgressDialogUtil,
    description: String,
    imageUrl: String,
    dialog: CreateBlockPCommunityPostBottomDialog,
    title: String,
    userId: String,
    userName: String,
    profileImage: String
) = with(dialog) {
    // Runs on the caller's dispatcher before the switch to IO. The response handler dismisses it
    // later on Main.
    progressDialogUtil.show()
    withContext(Dispatchers.IO) {
        submitBlockPPost(
            description,
            imageUrl,
            title,
            userId,
            userName,
            profileImage,
            progressDialogUtil
        )
    }
}
