package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

/**
 * Reddit API Response Models
 */
data class RedditChild(
    @SerializedName("data")
    val data: RedditPost
)
