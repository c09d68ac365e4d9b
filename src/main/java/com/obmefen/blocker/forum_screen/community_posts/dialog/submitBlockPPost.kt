/*
 * Builds a post body and sends it through the view model. It then switches to Main so that
 * handleBlockPPostResponse can update the UI.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateBlockPCommunityPostBottomDialog.submitBlockPPost(
    description: String,
    imageUrl: String,
    title: String,
    userId: String,
    userName: String,
    profileImage: String,
    progressDialogUtil: ProgressDialogUtil
) {

    // The tags are taken from the dialog's selectedItemsList when the body is built, so they are
    // not passed in as a parameter.
    val postBodyModel = PostBodyModel(
        description,
        imageUrl,
        selectedItemsList,
        title,
        userId,
        userName,
        profileImage
    )
    // When reached through createPost, this call runs on the IO dispatcher.
    val response = communityForumViewModel.createCommunityPost(postBodyModel)
    withContext(Dispatchers.Main) {
        handleBlockPPostResponse(progressDialogUtil, response)
    }
}
