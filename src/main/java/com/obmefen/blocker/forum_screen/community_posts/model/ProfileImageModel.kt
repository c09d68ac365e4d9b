/*
 * Holds a uid and its image encoded as Base64 text.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import androidx.annotation.Keep

@Keep
data class ProfileImageModel(
    var uid : String,
    var imageBase64: String
)
