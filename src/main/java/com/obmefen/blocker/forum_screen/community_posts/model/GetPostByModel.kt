/*
 * Immutable pair of a post id and a user uid.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class GetPostByModel(val id: String, val uid: String)
