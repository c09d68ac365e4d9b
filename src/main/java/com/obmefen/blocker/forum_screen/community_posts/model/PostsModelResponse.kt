/*
 * Holds a Gson-parsed reply: a status code plus regular and pinned posts as separate lists.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import com.google.gson.annotations.SerializedName

data class PostsModelResponse (
    @SerializedName("status") val status: Long,
    @SerializedName("allposts") val allposts: List<Post>,
    @SerializedName("pinned_post") val pinnedPost: List<Post>



)
