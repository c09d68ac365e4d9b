package com.obmefen.blocker.forum_screen.community_posts.model

/** The name the use case gives to a post of PostsModelResponse. */
typealias PostsModel = Post
