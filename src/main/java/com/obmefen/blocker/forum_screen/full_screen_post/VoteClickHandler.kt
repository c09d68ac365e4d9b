/*
 * Sends a poll vote and, on success, redraws the poll from a copy with the vote added instead of
 * refetching the post. The request runs on the IO dispatcher under a progress dialog that is
 * closed even on failure.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityCommunityPostFullScreenBinding
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.rest_api.data.model.ForumData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleVoteRequest(
    progressDialogUtil: ProgressDialogUtil,
    post: ForumData,
    optionIndex: Int,
    activity: CommunityPostFullScreenActivity,
    binding: ActivityCommunityPostFullScreenBinding
) = with(activity) {
    progressDialogUtil.show()
    // A missing post id, a missing user id or an out-of-range option index becomes an empty string
    // rather than failing here.
    val voteParameters = VotePollBodyModel(
        poll_id = post.id ?: "",
        uid = FirebaseUtils.getUserUid() ?: "",
        option = post.options.getOrNull(optionIndex)?.option ?: ""
    )
    try {
        val success = withContext(Dispatchers.IO) {
            votePoll(voteParameters)
        }
        if (success) {
            // Reflect the vote locally instead of reloading the post.
            val updatedOptions = post.options.mapIndexed { index, option ->
                if (index == optionIndex) option.copy(votes = option.votes + 1) else option
            }
            // For example, voting option 1 with votes [3, 5] and 8 voters gives [3, 6], 9 voters
            // and is_voted "true".
            val updatedData = post.copy(
                options = updatedOptions,
                total_people_voted = post.total_people_voted + 1,
                is_voted = "true"
            )
            updatePercentageAndProgress(updatedData, binding)
            showSnackBar(getString(R.string.your_vote_has_been_recorded), binding, true)
            pollPostDataBind(updatedData, binding)
        } else {
            showSnackBar(getString(R.string.something_went_wrong), binding, false)
        }
    } finally {
        // This runs even when votePoll throws, so the dialog does not stay open, and the exception
        // still propagates.
        progressDialogUtil.dismiss()
    }
}
