/*
 * Top level of Reddit listing reply; posts sit under data.children.
 */
package com.obmefen.blocker.rest_api.data.model

import com.google.gson.annotations.SerializedName

data class RedditResponse(
    @SerializedName("data")
    val data: RedditListingData
)
