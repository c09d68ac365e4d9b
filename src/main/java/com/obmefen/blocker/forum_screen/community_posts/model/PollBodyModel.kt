/*
 * Read-only poll payload: title, description, tag and option lists, plus creator uid and username.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class PollBodyModel(
    val title: String,
    val description: String,
    val tags:List<String>,
    val options: List<String>,
    val user_created_uid: String,
    val username: String
)
