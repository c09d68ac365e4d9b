/*
 * Mutable record pairing a post_id with a uid that may be null.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class PinnedPostModel(
    var post_id: String,
    var uid: String?,
)
