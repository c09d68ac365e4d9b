/*
 * Mutable holder pairing a commentId and uid with a report reason.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class CommunityCommentReportModel(
    var commentId: String,
    var uid: String,
    var reportReason: String
)
