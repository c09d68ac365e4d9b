/*
 * Holds one forum comment as plain data, with Gson name annotations on its like and dislike flags.
 */
package com.obmefen.blocker.forum_screen.comments.model

import com.google.gson.annotations.SerializedName

/**
 * Only is_liked and is_disliked are var; every other field, the counts included, is fixed once
 * built.
 */
data class Comment constructor(
        val created_time: Long,
        val post_id: String,
        val dislikes: Int,
        val id: String,
        val title: String,
        val created_by: String,
        val likes: Int,
        val username: String,
        val hide_comment: Boolean = false,
        @SerializedName("is_disliked")
        var is_disliked: String,
        @SerializedName("is_liked")
        var is_liked: String,
)
