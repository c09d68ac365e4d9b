/*
 * Mutable record of one like: uid, id, integer value and username.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class LikeModel(
    var uid: String,
    var id: String,
    var value: Int,
    var userName: String
)
