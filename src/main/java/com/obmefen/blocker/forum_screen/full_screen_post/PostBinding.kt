/*
 * Fills the full-screen post layout from a fetched post, then closes the loading dialog. Title,
 * text, views, tags and author come from the response; counts, type and post image come from the
 * activity.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import android.util.Log
import android.view.View
import com.blocking.sites.R
import com.obmefen.blocker.forum_screen.PostUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import com.squareup.picasso.Picasso

fun loadPostUi(
    activity: CommunityPostFullScreenActivity,
    post: GetPostByIdResponseModel,
    progressDialogUtil: ProgressDialogUtil
) = with(activity) {
    binding.postDescription.text = post.message.description
    binding.username.text = post.message.username
    binding.postTitle.text = post.message.title
    binding.postViews.text = getString(R.string.views, post.message.views.toString())
    setupTagsRecyclerView(post.message.tags)
    // These counts are not taken from the response, so they show whatever the activity holds at
    // call time.
    binding.likeCount.text = likes.toString()
    binding.disLikeCount.text = dislikes.toString()
    binding.commentsCount.text = comments.toString()

    // A null type counts as empty, so only types containing POLL get the poll layout.
    if (type.orEmpty().contains("POLL")) {
        pollPostDataBind(post.message, binding)
    }

    // A missing profile image arrives as the literal string "null"; show initials instead.
    if (post.message.profile_image == "null"){
        Log.e("TAG", "onCreate:1111111111111111111111111111111111111111111111111111111111 " )
        binding.tvInitials.visibility = View.VISIBLE
        binding.profileImage.visibility = View.GONE
        binding.tvInitials.text = PostUtils.getInitials(post.message.username)
    }
    // This is the opposite of the check above, so exactly one of initials or photo is visible.
    if (post.message.profile_image != "null"){
        Log.e("TAG", "onCreate:222222222222222222222222222222222222222222222222222222222222222 " )
        binding.tvInitials.visibility = View.GONE
        binding.profileImage.visibility = View.VISIBLE
        Picasso.get().load(post.message.profile_image).into(binding.profileImage)

    }

    // Without a post image, the image view is left as it was.
    if (postImage != null) {
        Picasso.get().load(postImage).into(binding.postImage)
    }

    progressDialogUtil.dismiss()
}
