/*
 * Ends a post submission on the main thread: it closes the progress dialog, reports the result and
 * closes the bottom dialog.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import com.obmefen.blocker.forum_screen.showToast

import com.blocking.sites.R
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost

internal fun CreateBlockPCommunityPostBottomDialog.handleBlockPPostResponse(
    progressDialogUtil: ProgressDialogUtil,
    response: CloudFunctionResponseWithCreatePost
) {
    progressDialogUtil.dismiss()
    // Only a status of exactly 200 counts as success, and its post_data is passed to
    // postCreatedSuccessfully. Any other status sets isPostCreated to false.
    if (response.status == 200L) {
        isPostCreated = true
        showToast(getString(R.string.post_created_successfully))
        postCreatedSuccessfully(response.post_data)
    } else {
        isPostCreated = false
        showToast(getString(R.string.something_went_wrong))
    }
    // The dialog closes on both success and failure.
    dismiss()
}
