/*
 * Holds one forum post as Gson maps it from JSON: author, text, counters, tags, poll options and
 * report data. The liked, disliked, voted and hide flags arrive as strings rather than booleans.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only options_selected and image are nullable, so only these two fields may be left empty for a
 * post.
 */
data class ForumData(
    val is_disliked: String,
    val report_reason: List<String>,
    val comments: Int,
    val report_count: Int,
    val description: String,
    val reported_users: List<String>,
    val time_posted: Long,
    val dislikes: Int,
    val title: String,
    val type: String,
    val tags: List<String>,
    @SerializedName("profile_image")
    val profile_image: String,
    val is_voted: String,
    val options_selected: String?,
    val comment_list: List<String>,
    val user_created_uid: String,
    val id: String,
    val hide_post: String,
    val username: String,
    val is_liked: String,
    val likes: Int,
    val options: List<Option>,
    val total_people_voted: Int,
    val views: Int,
    @SerializedName("image")
    val image: String?
)
