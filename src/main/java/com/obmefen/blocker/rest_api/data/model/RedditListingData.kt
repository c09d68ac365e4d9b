/*
 * Listing body whose children each wrap one RedditPost under "data".
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RedditListingData(
    @SerializedName("children")
    val children: List<RedditChild>
)
