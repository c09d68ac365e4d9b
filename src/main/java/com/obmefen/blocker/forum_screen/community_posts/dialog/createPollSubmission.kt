/*
 * Submits a poll only when the view model's chosen option count is 2, 3 or 4, passing that many
 * leading options to the click handler for validation and submission. Any other count, null
 * included, only shows a toast asking for a count. When userId is null, nothing is submitted and
 * no message is shown.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import com.obmefen.blocker.forum_screen.showToast

internal fun createPollSubmission(
    dialog: CreateBlockPCommunityPostBottomDialog,
    userId: String?,
    handler: CreateBlockPCommunityPostBottomDialog.ClickHandler,
    question: String,
    option1: String,
    option2: String,
    pollTitle: String,
    pollDesc: String,
    progressDialogUtil: ProgressDialogUtil,
    option3: String,
    option4: String
) = with(dialog) {

    // The selected value is the number of poll options.
    when (communityForumViewModel.communityPollOptions.value) {
        // With a count of 2, only option1 and option2 are sent, so option3 and option4 are ignored
        // even if filled in.
        2 -> {
            userId?.let {
                // The handler takes userId before pollDesc, which is the reverse of this
                // function's own parameter order.
                handler.validateAndSubmitPoll(
                    question,
                    listOf(option1, option2),
                    pollTitle,
                    userId,
                    pollDesc,
                    progressDialogUtil
                )
            }


        }
        // With a count of 3, the list is option1, option2 and option3, and option4 is dropped.
        3 -> {
            userId?.let {
                handler.validateAndSubmitPoll(
                    question,
                    listOf(option1, option2, option3),
                    pollTitle,
                    userId,
                    pollDesc,
                    progressDialogUtil
                )
            }
        }
        // With a count of 4, all four options are sent in order.
        4 -> {
            userId?.let {
                handler.validateAndSubmitPoll(
                    question,
                    listOf(option1, option2, option3, option4),
                    pollTitle,
                    userId,
                    pollDesc,
                    progressDialogUtil
                )
            }

        }
        else -> {
            showToast("Please select the number of options for your poll.")
        }
    }
}
