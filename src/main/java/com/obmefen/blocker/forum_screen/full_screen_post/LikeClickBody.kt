/*
 * Toggles the user's like the same way the dislike toggle works. It flips is_liked, the like icon
 * and the counter at once, then awaits likePostRemove or likePostAdd on the IO dispatcher and
 * ignores the result. A new like also resets a dislike that is shown.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import android.widget.ImageView
import android.widget.TextView

import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun likeRequest(
    activity: CommunityPostFullScreenActivity,
    imageView: ImageView,
    likes: TextView,
    dislikeBtn: ImageView,
    disLikes: TextView
) = with(activity) {

    // When no uid is available the call returns early and nothing on screen changes.
    val userId = FirebaseUtils.getUserUid() ?: return@with

    if (is_liked == "true") {

        imageView.setImageResource(R.drawable.like_bordered)
        var count = likes.text.toString().toInt()
        likes.text = (--count).toString()
        is_liked = "false"
        withContext(Dispatchers.IO) {
            likePostRemove(userId)
        }
    } else {

        imageView.setImageResource(R.drawable.like_filled)
        // toInt fails on text that is not a number; "3" becomes "4" here.
        var count = likes.text.toString().toInt()
        likes.text = (++count).toString()
        is_liked = "true"
        withContext(Dispatchers.IO) {
            likePostAdd(userId)
        }

        // The dislike side is reset so a like and a dislike are not both shown after this call.
        if (is_disliked == "true") {

            dislikeBtn.setImageResource(R.drawable.dislike_bordered)
            var count = disLikes.text.toString().toInt()
            disLikes.text = (--count).toString()
            is_disliked = "false"
        }
    }
}
