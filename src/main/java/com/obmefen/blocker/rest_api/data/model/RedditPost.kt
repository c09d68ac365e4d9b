package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RedditPost(
    @SerializedName("over_18")
    val over18: Boolean  // This indicates if the POST is NSFW
)
