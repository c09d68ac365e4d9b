/*
 * Builds a poll body and sends it through the dialog's forum use case, then handles the response
 * on Main. The tags list becomes part of the request body.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.forum_screen.community_posts.model.PollBodyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun postPollInBackground(
    userId: String?,
    pollTitle: String,
    pollDesc: String,
    tags: List<String>,
    options: List<String>,
    dialog: CreateBlockPCommunityPostBottomDialog,
    progressDialogUtil: ProgressDialogUtil
) = with(dialog) {

    // With a null userId, it returns before any request is sent and before the response handler
    // runs.
    userId ?: return@with

    // The user name comes from the stored preferences, not from a parameter.
    val pollBodyModel = PollBodyModel(
        pollTitle,
        pollDesc,
        tags,
        options,
        userId,
        AppPreferenceUseCase.userName
    )
    // This suspend call runs on the caller's dispatcher, because this function does not switch
    // before making it.
    val post = communityForumUseCase.createPollPost(pollBodyModel)
    withContext(Dispatchers.Main) {
        handlePollPostResponse(progressDialogUtil, post)
    }

}
