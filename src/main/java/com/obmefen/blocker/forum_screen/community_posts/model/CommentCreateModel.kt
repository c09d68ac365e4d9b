/*
 * Immutable fields for creating a comment on the post post_id.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommentCreateModel(
    val uid: String,
    val post_id: String,
    val title: String,
    val username: String
)
