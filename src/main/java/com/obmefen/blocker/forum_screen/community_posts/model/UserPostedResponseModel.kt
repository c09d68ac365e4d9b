/*
 * Carries a Long status together with a hasPosted Boolean flag.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import androidx.annotation.Keep

@Keep
data class UserPostedResponseModel(
    var status : Long,
    var hasPosted : Boolean
)
