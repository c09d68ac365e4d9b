package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RedditSubredditData(
    @SerializedName("over18")
    val over18: Boolean?  // This indicates if the SUBREDDIT is NSFW
)
