/*
 * Toggles the current user's dislike on the open post. It first updates the icon, the counter text
 * and the activity's is_disliked flag, then awaits the matching add or remove request on the IO
 * dispatcher. Adding a dislike also clears an active like in the view.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import android.widget.ImageView
import android.widget.TextView

import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun disLikeRequest(
    activity: CommunityPostFullScreenActivity,
    imageView: ImageView,
    dislikes: TextView,
    likeBtn: ImageView,
    likes: TextView
) = with(activity) {

    // Without a signed-in uid the call returns at once, leaving the views and the flags unchanged.
    val currentUserId = FirebaseUtils.getUserUid() ?: return@with

    if (is_disliked == "true") {

        imageView.setImageResource(R.drawable.dislike_bordered)
        // The counter text must parse as an integer or toInt throws NumberFormatException; "5"
        // becomes "4".
        var count = dislikes.text.toString().toInt()
        dislikes.text = (--count).toString()
        is_disliked = "false"
        withContext(Dispatchers.IO) {
            disLikePostRemove(currentUserId)
        }
    } else {

        imageView.setImageResource(R.drawable.dislike_filled)
        var count = dislikes.text.toString().toInt()
        dislikes.text = (++count).toString()
        is_disliked = "true"
        withContext(Dispatchers.IO) {
            disLikePostAdd(currentUserId)
        }

        if (is_liked == "true") {

            likeBtn.setImageResource(R.drawable.like_bordered)
            var count = likes.text.toString().toInt()
            likes.text = (--count).toString()
            is_liked = "false"
        }
    }
}
