/*
 * Reloads the full-screen post's comment list when the comment sheet reports back, using the
 * activity's paging adapter and binding, which must already be set up.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import com.obmefen.blocker.forum_screen.comments.dialog.PostCommentsFullScreenBottomDialog

/** The listener the full-screen post gives the comment sheet. */
fun commentsCallback(context: CommunityPostFullScreenActivity): PostCommentsFullScreenBottomDialog.OnCommentedListener =
    CommentedListener(context)

class CommentedListener(private val activity: CommunityPostFullScreenActivity) :
    PostCommentsFullScreenBottomDialog.OnCommentedListener {
    // The flag is ignored, so every callback refreshes.
    override fun onCommented(commented: Boolean) {
        activity.pagingAdapter.refresh()
        activity.binding.commentsRecyclerView.scrollToPosition(0)
        activity.pagingAdapter.notifyItemChanged(0)
    }
}
