package com.obmefen.blocker.forum_screen.full_screen_post

import com.obmefen.blocker.forum_screen.comments.dialog.PostCommentsFullScreenBottomDialog

class CommentedListener(private val activity: CommunityPostFullScreenActivity) :
    PostCommentsFullScreenBottomDialog.OnCommentedListener {
    /**
     * Refreshes whatever the flag says, then scrolls back to the first item.
     */
    override fun onCommented(commented: Boolean) {
        activity.pagingAdapter.refresh()
        activity.binding.recyclerViewComments.scrollToPosition(0)
        activity.pagingAdapter.notifyItemChanged(0)
    }
}
