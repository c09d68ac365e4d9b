/*
 * Mutable holder pairing a postId and uid with a report reason.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommunityPostReportModel(
    var postId: String,
    var uid: String,
    var reportReason: String
)
