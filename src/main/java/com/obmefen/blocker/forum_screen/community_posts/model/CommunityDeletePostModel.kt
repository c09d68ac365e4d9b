/*
 * Mutable holder of a post id and user uid.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommunityDeletePostModel(var id: String, var uid: String)
