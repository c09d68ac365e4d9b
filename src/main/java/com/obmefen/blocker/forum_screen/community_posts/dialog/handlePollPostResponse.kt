/*
 * Does the same work as the post handler, but for polls: it closes the progress dialog, shows a
 * result toast, records isPostCreated and closes the dialog.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import com.obmefen.blocker.forum_screen.showToast

import com.blocking.sites.R
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost

internal fun CreateBlockPCommunityPostBottomDialog.handlePollPostResponse(
    progressDialogUtil: ProgressDialogUtil,
    post: CloudFunctionResponseWithCreatePost
) {
    progressDialogUtil.dismiss()
    // A poll is created only on status 200. Its post_data is passed on just as a regular post's
    // is.
    if (post.status == 200L) {
        isPostCreated = true
        showToast(getString(R.string.poll_created_community))
        postCreatedSuccessfully(post.post_data)

    } else {
        isPostCreated = false
        showToast(getString(R.string.something_went_wrong))

    }
    // Reached on both branches, so a failed poll also closes the dialog.
    dismiss()

}
