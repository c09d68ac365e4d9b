/*
 * Carries one post's content, author, moderation lists and reaction counters. No SerializedName
 * annotations appear here, so serializers that map by field name use these snake_case property
 * names as keys.
 */
package com.obmefen.blocker.rest_api.data.model

data class PostData(
    val id: String,
    val description: String,
    val hide_post: Boolean,
    val image: String,
    val tags: List<String>,
    val time_posted: Long,
    val title: String,
    val user_created_uid: String,
    val user_username: String,
    val profile_image: String,
    val report_count: Int,
    val reported_users: List<String>,
    val report_reason: List<String>,
    val comment_list: List<String>,
    val is_liked: Boolean,
    val is_disliked: Boolean,
    val comments: Int,
    val dislikes: Int,
    val likes: Int,
    val views: Int
)
