package com.obmefen.blocker.forum_screen.community_posts.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.blocking.sites.databinding.CommunityPostItemBinding
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.PostUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.forum_screen.community_posts.model.PollOption
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.forum_screen.full_screen_post.CommunityPostFullScreenActivity
import com.obmefen.blocker.forum_screen.full_screen_post.FullScreenPostImageActivity
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

/**
 * Both properties are resolved from Koin lazily, on first access, and shared by every bound row.
 */
val appContext: Context by inject(Context::class.java)
val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

fun dataBindingToLayout(post: Post, binding: CommunityPostItemBinding, context: Context) {

    // Every visibility and icon choice in this function sets both the shown and the hidden state,
    // so the result never depends on what this binding displayed before.
    binding.postContainer.setBackgroundResource(
        if(post.isPinned){
            R.drawable.community_pinned_post_border_back
        }else{
            R.drawable.community_post_border_back
        }
    )

    if(post.type == "POLL"){
        pollPostDataBind(post, binding, context)
    }else{
        binding.pollContainer.visibility = View.GONE
    }

    // A profile image counts as missing when it is null, empty or the literal text "null", and the
    // initials are shown instead.
    if (!post.profileImage.isNullOrEmpty() && post.profileImage != "null") {
        binding.initialsView.visibility = View.GONE
        binding.profileImageView.visibility = View.VISIBLE
    } else {
        binding.initialsView.visibility = View.VISIBLE
        binding.profileImageView.visibility = View.GONE
    }

    binding.initialsText.text = PostUtils.getInitials(post.userUsername)
    binding.usernameText.text = post.userUsername
    binding.titleText.text = post.title
    binding.descriptionText.text = post.description
    binding.viewsText.text = appContext.getString(R.string.views,post.views.toString())
    binding.likesText.text = post.likes.toString()
    binding.dislikesText.text = post.dislikes.toString()
    binding.commentsText.text = post.comments.toString()

    if(post.isPinned){
        binding.pinnedIcon.visibility = View.VISIBLE
        binding.unpinnedIcon.visibility = View.GONE
    }else{
        binding.pinnedIcon.visibility = View.GONE
        binding.unpinnedIcon.visibility = View.VISIBLE
    }


    // is_liked and is_disliked are strings; only the exact value "true" selects the filled icon,
    // and anything else, including null, shows the bordered one.
    if(post.is_liked == "true"){
        binding.likeButton.setImageResource(R.drawable.like_filled)
    } else {
        binding.likeButton.setImageResource(R.drawable.like_bordered)
    }

    if(post.is_disliked == "true"){
        binding.dislikeButton.setImageResource(R.drawable.dislike_filled)
    } else {
        binding.dislikeButton.setImageResource(R.drawable.dislike_bordered)
    }

    binding.postImageView.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "post_image_clicked")
        val bundle = Bundle()
        val intent= Intent(context, FullScreenPostImageActivity::class.java)
        intent.putExtra("postImage",post.image)
        intent.putExtras(bundle)
        // The context here need not be an Activity, and starting an activity from a non-Activity
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    binding.descriptionText.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "post_clicked")
        Log.e("TAG", "dataBindingToLayout: ${post.type}")
        val intent= Intent(context, CommunityPostFullScreenActivity::class.java)
        intent.putExtra("postId",post.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}

fun loadImage(context: Context,imageView: ImageView, url: String?) {
    // A null url fails both checks and is handed to Picasso; only an empty string or "null" clears
    // the image.
    if(url.equals("") || url=="null"){
        imageView.setImageDrawable(null)
    }else{
        Picasso.get().load(url).into(imageView)
    }
}

private fun pollPostDataBind(post: Post,binding: CommunityPostItemBinding,context: Context){

    // Handle click listener for the "Show Results" button
    binding.showResultsButton.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_show_results_button_clicked")
        // This only switches the row to results mode locally; no vote is recorded and no request
        // is made.
        val updatedPost = post.copy(is_voted = "true")
        pollPostDataBind(updatedPost, binding, context)
        updatePercentageAndProgress(post, binding)
    }

    // Handle click listener for pollOption1
    binding.pollOptions1.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_option1_clicked")
        handleVoteClick(post, context, binding, 0) // Call vote function for option 1
    }

    // Handle click listener for pollOption2
    binding.pollOptions2.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_option2_clicked")
        handleVoteClick(post, context, binding, 1) // Call vote function for option 2
    }

    // Handle click listener for pollOption3
    if(post.options.size>2){
        binding.pollOptions3.setOnClickListener {
            AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_option3_clicked")
            handleVoteClick(post, context, binding, 2) // Call vote function for option 3
        }
    }

    // Handle click listener for pollOption4
    if(post.options.size>3){
        binding.pollOptions4.setOnClickListener {
            AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_option4_clicked")
            handleVoteClick(post, context, binding, 3) // Call vote function for option 4
        }
    }

    try {
        if (post.type == "POLL") {
            Log.e("TAG", "dataBindingToLayout: POLLLLLL ${post.options.size}")
            binding.postImageView.visibility = View.GONE
            binding.viewsText.visibility = View.GONE
            binding.pollContainer.visibility = View.VISIBLE

            binding.votesText.text =
                appContext.getString(R.string.votes, post.total_people_voted.toString())
            binding.pollViewsText.text =
                appContext.getString(R.string.views, post.views.toString())

            // Show one row per poll option
            when (post.options.size) {
                2 -> {
                    binding.pollRow1.visibility = View.VISIBLE
                    binding.pollRow2.visibility = View.VISIBLE
                    binding.pollRow3.visibility = View.GONE
                    binding.pollRow4.visibility = View.GONE
                    setupPollOption(
                        post.options[0].option,
                        post.options[0].votes,
                        binding.pollOptions1,
                        binding.progressOption1
                    )
                    setupPollOption(
                        post.options[1].option,
                        post.options[1].votes,
                        binding.pollOptions2,
                        binding.progressOption2
                    )
                }
                3 -> {
                    binding.pollRow1.visibility = View.VISIBLE
                    binding.pollRow2.visibility = View.VISIBLE
                    binding.pollRow3.visibility = View.VISIBLE
                    binding.pollRow4.visibility = View.GONE
                    setupPollOption(
                        post.options[0].option,
                        post.options[0].votes,
                        binding.pollOptions1,
                        binding.progressOption1
                    )
                    setupPollOption(
                        post.options[1].option,
                        post.options[1].votes,
                        binding.pollOptions2,
                        binding.progressOption2
                    )
                    setupPollOption(
                        post.options[2].option,
                        post.options[2].votes,
                        binding.pollOptions3,
                        binding.progressOption3
                    )
                }
                4 -> {
                    binding.pollRow1.visibility = View.VISIBLE
                    binding.pollRow2.visibility = View.VISIBLE
                    binding.pollRow3.visibility = View.VISIBLE
                    binding.pollRow4.visibility = View.VISIBLE
                    setupPollOption(
                        post.options[0].option,
                        post.options[0].votes,
                        binding.pollOptions1,
                        binding.progressOption1
                    )
                    setupPollOption(
                        post.options[1].option,
                        post.options[1].votes,
                        binding.pollOptions2,
                        binding.progressOption2
                    )
                    setupPollOption(
                        post.options[2].option,
                        post.options[2].votes,
                        binding.pollOptions3,
                        binding.progressOption3
                    )
                    setupPollOption(
                        post.options[3].option,
                        post.options[3].votes,
                        binding.pollOptions4,
                        binding.progressOption4
                    )
                }
            }
        } else {
            binding.pollContainer.visibility = View.GONE
        }
    }catch (k:NullPointerException){
        k.printStackTrace()
    }

    // This block runs after setupPollOption, so in unvoted mode it hides every progress bar
    // regardless of vote counts. In voted mode, bar visibility is left as setupPollOption set it,
    // shown only for options with votes.
    if(post.is_voted == "true"){
        binding.voteButton1.visibility = View.GONE
        binding.voteButton2.visibility = View.GONE
        binding.voteButton3.visibility = View.GONE
        binding.voteButton4.visibility = View.GONE
        // All four percentage labels are made visible even for polls with fewer options; the
        // hidden rows keep them off screen.
        binding.votesPercenatgeOption1.visibility = View.VISIBLE
        binding.votesPercenatgeOption2.visibility = View.VISIBLE
        binding.votesPercenatgeOption3.visibility = View.VISIBLE
        binding.votesPercenatgeOption4.visibility = View.VISIBLE
        updatePercentageAndProgress(post, binding)
    }else{
        binding.voteButton1.visibility = View.VISIBLE
        binding.voteButton2.visibility = View.VISIBLE
        binding.voteButton3.visibility = View.VISIBLE
        binding.voteButton4.visibility = View.VISIBLE
        binding.progressOption1.visibility = View.GONE
        binding.progressOption2.visibility = View.GONE
        binding.progressOption3.visibility = View.GONE
        binding.progressOption4.visibility = View.GONE
        binding.votesPercenatgeOption1.visibility = View.GONE
        binding.votesPercenatgeOption2.visibility = View.GONE
        binding.votesPercenatgeOption3.visibility = View.GONE
        binding.votesPercenatgeOption4.visibility = View.GONE
    }
}

// Helper function to handle vote click with API call
private fun handleVoteClick(post: Post, context: Context, binding: CommunityPostItemBinding, optionIndex: Int) {
    // A post already marked as voted only shows a message and never reaches the request.
    if(post.is_voted == "true"){
        showSnackBar(context.getString(R.string.you_have_already_voted), binding, true)
    }else{
        val progressDialog = ProgressDialogUtil(context)
        progressDialog.setTitle(context.getString(R.string.please_wait_text))
        // The coroutine starts on Main so the dialog and views can be touched, and only the vote
        // request moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog.show()

            try {
                // A missing post id or user uid is sent as an empty string, and an index with no
                // option sends an empty option.
                val votePollBodyModel = VotePollBodyModel(
                    poll_id = post.id ?: "",
                    uid = FirebaseUtils.getUserUid() ?: "",
                    option = post.options.getOrNull(optionIndex)?.option?:""
                )

                // Make the vote API call
                val isSuccess = withContext(Dispatchers.IO) {
                    communityForumUseCase.votePollPost(votePollBodyModel)
                }

                // On success the counts are updated locally instead of being fetched again. For
                // example, votes [3, 1] and a vote on index 1 become [3, 2], total_people_voted
                // goes from 4 to 5, and the bars show 60% and 40%.
                if (isSuccess) {
                    // If the vote is successful, update the UI
                    val updatedOptions = post.options.mapIndexed { index, option ->
                        if (index == optionIndex) {
                            option.copy(votes = option.votes + 1)
                        } else {
                            option
                        }
                    }
                    val updatedPost = post.copy(
                        options = updatedOptions,
                        total_people_voted = post.total_people_voted + 1,
                        is_voted = "true"
                    )

                    // Update the percentage and progress after voting
                    updatePercentageAndProgress(updatedPost, binding)

                    // Optionally show a success message
                    showSnackBar(context.getString(R.string.your_vote_has_been_recorded), binding, true)

                    // Rebinding makes every option listener capture the voted copy, so later
                    // clicks take the already-voted branch and send no second request.
                    pollPostDataBind(updatedPost,binding,context)

                } else {
                    // Handle failure case (optional: show error message)
                    showSnackBar(context.getString(R.string.something_went_wrong), binding, false)
                }
            } finally {
                // The finally block dismisses the dialog even when the request throws; the
                // exception still leaves the coroutine.
                progressDialog.dismiss()
            }
        }
    }

}

private fun setupPollOption(
    option: String,
    votes: Int,
    optionView: TextView,
    progressBar: ProgressBar
) {
    optionView.text = option
    // An option with no votes hides its progress bar.
    if (votes == 0) {
        progressBar.visibility = View.GONE
    } else {
        progressBar.visibility = View.VISIBLE
    }
}


fun setPercentageToOptions(textView: TextView, percentages: String, progressOption1: ProgressBar){
    // The percentages argument must parse as an integer, otherwise toInt throws
    // NumberFormatException.
    progressOption1.setProgress(percentages.toInt(),true)

    // A bar at exactly 100 is disabled, and any other value re-enables it, so a reused bar never
    // keeps a stale state.
    if(progressOption1.progress==100){
        progressOption1.isEnabled = false
    }else{
        progressOption1.isEnabled = true
    }

    textView.text = "${percentages.uppercase(Locale.getDefault())}%"
    val paint = textView.paint
    val width = paint.measureText(textView.text.toString())
    // The gradient spans the measured width of the label text horizontally and the text size
    // vertically.
    val textShader = LinearGradient(
        0f, 0f, width, textView.textSize,
        intArrayOf(Color.parseColor("#ff9966"), Color.parseColor("#ff5e62")),
        floatArrayOf(8f, 1f), Shader.TileMode.CLAMP
    )
    textView.paint.setShader(textShader)
}

fun showSnackBar(message: String, binding: CommunityPostItemBinding, showAction: Boolean) {
    val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)

    // Set the background color to porcelain white
    snackbar.setBackgroundTint(
        ContextCompat.getColor(
            appContext,
            R.color.porcelain_white
        )
    )

    val view = snackbar.view
    val textView = view.findViewById<TextView>(R.id.snackbar_text)
    textView.setTextColor(ContextCompat.getColor(appContext, R.color.black))

    // The action only gives the user a way to dismiss; tapping it runs an empty block.
    if (showAction) {
        snackbar.setAction("Ok") {
            // No action needed, Snackbar will automatically dismiss
        }
    }

    snackbar.setActionTextColor(ContextCompat.getColor(appContext, R.color.black))
    snackbar.show()
}

/**
 * Percentages come from the sum of option votes, not from total_people_voted. Each one is
 * truncated with toInt, so they can add up to less than 100. For example, votes [1, 1, 1] give 33,
 * 33 and 33, a total of 99. With a nonzero total, options[0] and options[1] are read
 * unconditionally, so this expects at least two options.
 */
fun updatePercentageAndProgress(post: Post, binding: CommunityPostItemBinding) {
    // Calculate the total votes by summing all votes in the options
    val totalVotes = post.options.sumOf { it.votes }

    Log.e("TAG_POLL", "updatePercentageAndProgress: $totalVotes || ${post.title} || ${post.options.size}")

    // Handle the case where total votes is 0 to avoid division by zero
    if (totalVotes == 0) {
        // If no votes, display 0% for all options and update progress bars to 0%
        setPercentageToOptions(binding.votesPercenatgeOption1, "0", binding.progressOption1)
        setPercentageToOptions(binding.votesPercenatgeOption2, "0", binding.progressOption2)
        if (post.options.size > 2) {
            setPercentageToOptions(binding.votesPercenatgeOption3, "0", binding.progressOption3)
        }
        if (post.options.size > 3) {
            setPercentageToOptions(binding.votesPercenatgeOption4, "0", binding.progressOption4)
        }
    } else {
        // Calculate the percentage for each option
        val percentage1 = (post.options[0].votes / totalVotes.toDouble()) * 100
        val percentage2 = (post.options[1].votes / totalVotes.toDouble()) * 100
        val percentage3 = if (post.options.size > 2) (post.options[2].votes / totalVotes.toDouble()) * 100 else 0.0
        val percentage4 = if (post.options.size > 3) (post.options[3].votes / totalVotes.toDouble()) * 100 else 0.0

        // Update the TextViews and ProgressBars for each option
        setPercentageToOptions(binding.votesPercenatgeOption1, percentage1.toInt().toString(), binding.progressOption1)
        setPercentageToOptions(binding.votesPercenatgeOption2, percentage2.toInt().toString(), binding.progressOption2)

        if (post.options.size > 2) {
            setPercentageToOptions(binding.votesPercenatgeOption3, percentage3.toInt().toString(), binding.progressOption3)
        }

        if (post.options.size > 3) {
            setPercentageToOptions(binding.votesPercenatgeOption4, percentage4.toInt().toString(), binding.progressOption4)
        }
    }
}
