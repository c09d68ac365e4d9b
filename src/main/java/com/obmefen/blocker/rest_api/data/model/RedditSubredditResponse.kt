/*
 * Subreddit reply; data and its over18 flag are both nullable.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RedditSubredditResponse(
    @SerializedName("data")
    val data: RedditSubredditData?
)
