/*
 * Pairs a numeric status with the list of Comment objects from one response.
 */
package com.obmefen.blocker.forum_screen.comments.model

data class CommentsModelResponse constructor(
        val status: Long,
        val comments: List<Comment>
)
