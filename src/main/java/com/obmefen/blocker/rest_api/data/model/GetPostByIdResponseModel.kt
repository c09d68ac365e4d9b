/*
 * Wraps one post lookup: a status code plus the post itself, under message.
 */
package com.obmefen.blocker.rest_api.data.model

data class GetPostByIdResponseModel(
    val status: Long,
    val message: ForumData
)
