/*
 * Wraps a single uid; @Keep preserves its names through code shrinking.
 */
package com.obmefen.blocker.forum_screen.community_posts.model

import androidx.annotation.Keep

@Keep
data class UserPostedModel (
    var uid: String
)
