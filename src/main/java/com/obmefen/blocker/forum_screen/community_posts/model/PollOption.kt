/*
 * One poll option with its vote count, read by Gson from JSON keys option and votes.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import com.google.gson.annotations.SerializedName

data class PollOption(
    @SerializedName("option") val option: String,
    @SerializedName("votes") val votes: Int
)
