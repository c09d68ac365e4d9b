/*
 * Groups a new post's title, text, image, tags and author details into one immutable value.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class PostBodyModel (

    val description: String,
    val image: String,
    val tags: List<String>,
    val title: String,
    val user_created_uid: String,
    val username: String,
    val profile_image:String
)
