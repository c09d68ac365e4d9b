package com.obmefen.blocker.forum_screen.full_screen_post

import com.obmefen.blocker.forum_screen.comments.adapter.PostCommentsAdapter

/**
 * Comment clicks are received but lead to no action on this screen.
 */
/** The listener the full-screen post gives its comment rows. */
fun commentItemCallback(): PostCommentsAdapter.ItemClickListener = CommentItemClickListener()

class CommentItemClickListener : PostCommentsAdapter.ItemClickListener {
    override fun onItemClicked(position: Int, postId: String, uid: String) {

    }
}
