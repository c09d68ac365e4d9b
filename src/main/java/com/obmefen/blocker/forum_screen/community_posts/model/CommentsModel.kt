/*
 * Mutable holder of a page number, post_id and nullable uid.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommentsModel(
    var page: Int,
    var post_id: String,
   var uid: String?
)
