/*
 * Holds one forum post as read from JSON with Gson: each annotated property takes the value of the
 * named key, while report_count, reported_users and report_reason have no annotation and are
 * matched by their own names.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import com.google.gson.annotations.SerializedName

/**
 * Likes, dislikes, post time, pinning and the is_liked, is_disliked and is_voted flags are var, so
 * they can change on the parsed object; these flags are strings, and is_liked and is_disliked
 * default to "false" only when built in Kotlin code.
 */
data class Post (

    @SerializedName("image") val image: String? = null,
    @SerializedName("comments") val comments: Int,
    @SerializedName("username") val userUsername: String,
    @SerializedName("description") val description: String,
    @SerializedName("time_posted") var timePosted: Long,
    @SerializedName("dislikes") var  dislikes: Int,
    @SerializedName("title") val title: String,
    @SerializedName("tags") val tags: ArrayList<String>,
    @SerializedName("profile_image") val profileImage: String,
    @SerializedName("comment_list") val commentList: List<String>,
    @SerializedName("user_created_uid") val userCreatedUid: String,
    @SerializedName("id") val id: String,
    @SerializedName("hide_post") val hidePost: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("views") val views: Int,
    @SerializedName("likes") var likes: Int,
    @SerializedName("isPinned") var isPinned: Boolean =false,
    @SerializedName("is_disliked") var is_disliked: String ="false",
    @SerializedName("is_liked") var is_liked: String  ="false",
    val report_count: Int,
    val reported_users: List<String>,
    val report_reason: List<String>,
    @SerializedName("options") val options: List<PollOption>,
    @SerializedName("total_people_voted") val total_people_voted: Int,
    @SerializedName("is_voted") var is_voted: String,
)
