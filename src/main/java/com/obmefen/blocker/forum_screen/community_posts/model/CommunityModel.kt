/*
 * Post-page request; CommunityPostsPagingSource fills page, uid and isPoll string.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommunityModel(
    var page: Int,
    var uid: String?,
    var isPoll: String
)
