package com.obmefen.blocker.forum_screen.community_posts.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This extension function shows a dialog while posting a poll to the community
internal suspend fun createPollPost(progressDialogUtil: ProgressDialogUtil, userId: String, pollTitle: String, pollDesc: String, tags: List<String>, options: List<String>, dialog: CreateBlockPCommunityPostBottomDialog) {
    // Show the dialog
    progressDialogUtil.show()

    // Run the posting on the IO Dispatcher
    withContext(Dispatchers.IO) {
        // Show runs on the caller's dispatcher before the switch. postPoll resumes only after the
        // background call returns, and nothing here dismisses the dialog.
        postPollInBackground(userId, pollTitle, pollDesc, tags, options, dialog, progressDialogUtil)
    }
    // The dialog is passed on to the background work, which takes care of it
}
