/*
 * Data holder carrying one mutable user uid string.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

data class AdminModel(var uid: String)
