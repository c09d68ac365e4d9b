/*
 * Bundles a status, a message, a post id and a Post object into one immutable value.
 */
package com.obmefen.blocker.rest_api.data.model

import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.google.gson.annotations.SerializedName

data class CloudFunctionResponseWithCreatePost(
    val status: Long,
    val message: String,

    @SerializedName("post_id")
    val post_id: String,

    @SerializedName("post_data")
    val post_data: Post,

    )
