/*
 * Groups poll_id, uid and option strings as read-only vals, unlike the var-based models.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import androidx.annotation.Keep

@Keep
data class VotePollBodyModel(
    val poll_id: String,
    val uid: String,
    val option: String
)
