/*
 * Shows a paged feed of community forum posts in a RecyclerView and connects each row's taps to
 * reactions, polls, full-screen screens and dialogs. The adapter picks a pinned or regular holder
 * for each post. Each bind gives the holder a new ClickHandler, whose methods change the row's
 * views and the Post's string flags at once, then send the change to CommunityForumUseCase on the
 * IO dispatcher. Top-level functions fill a CommunityPostItemBinding from a Post. For polls, a
 * vote or a "show results" tap rebinds the same binding with a copied Post whose is_voted is
 * "true". A signed-out user gets the shared login sheet instead of any action that needs a uid.
 */
package com.obmefen.blocker.forum_screen.community_posts.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.comments.PostCommentsBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.dialog.MoreOptionsPostBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.forum_screen.full_screen_post.CommunityPostFullScreenActivity
import com.obmefen.blocker.forum_screen.full_screen_post.FullScreenPostImageActivity
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.blocking.sites.databinding.CommunityPostItemBinding
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.forum_screen.PostUtils
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.forum_screen.community_posts.model.PollOption
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * Paging adapter over Post items. The context must be a FragmentActivity for any dialog to open,
 * because ClickHandler casts it to reach the fragment manager. itemClickListener receives the
 * delete and pin results from the options sheet.
 */
class CommunityPostsAdapter(
    private val context: Context,  var itemClickListener: ItemClickListener
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder maps them back to holders. A
         * new type has to be added to both, or creation throws.
         */
        private const val VIEW_TYPE_PINNED = 1
        private const val VIEW_TYPE_REGULAR = 2
        /**
         * Rows are matched by id, and their contents are compared with Post equality. A change in
         * any field of a post with the same id therefore rebinds that row instead of replacing it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>(){
            override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
                return oldItem == newItem
            }
        }
    }
    /**
     * Resolved lazily from Koin on first use. Inside ClickHandler this member takes precedence
     * over the top-level property of the same name.
     */
    val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)
    var postId : String =""
    /**
     * One sheet instance is shared by every row. That is why each show is guarded by isVisible:
     * the same fragment is not shown twice while it is up.
     */
    val loginBottomDialog: LoginBottomDialog by inject(LoginBottomDialog::class.java)

    suspend fun addNewPost(post: Post) {

        // The server already holds the new post: reloading the feed from it shows the post in its
        // place and keeps later refreshes and pages working.
        refresh()
    }

    /**
     * A null item, such as a paging placeholder, has no isPinned value, so it gets the regular
     * type. Only an explicit true gives the pinned type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.isPinned==true) VIEW_TYPE_PINNED else VIEW_TYPE_REGULAR
    }


    /**
     * When getItem returns null, nothing is bound and the recycled holder keeps its previous
     * content. The uid is read on every bind, so a sign-in or sign-out shows up at the next bind
     * of each row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { post ->
            val uid = FirebaseUtils.getUserUid()
            val isMe = post.userCreatedUid==uid
            val clickHandler = ClickHandler()

            when (holder) {
                is PinnedPostViewHolder -> holder.bind(context, position, post, clickHandler, uid)

                is RegularPostViewHolder -> holder.bind(context, position, post, clickHandler, uid)
            }
        }
    }



    /**
     * Any view type other than the two constants throws, so this must stay in step with
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PINNED -> PinnedPostViewHolder.Companion.create(parent)
            VIEW_TYPE_REGULAR -> RegularPostViewHolder.Companion.create(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }


    /**
     * Inner class, so it uses the adapter's context, use case, login sheet and listener. The row
     * views are passed in directly, so the methods update what is on screen without notifying the
     * adapter.
     */
    inner class ClickHandler{
        /**
         * Toggles a like, updating the views before the server call; the call's result is not
         * read. Example: is_liked "false", is_disliked "true", likes "4", dislikes "2". The like
         * icon becomes filled, likes shows 5, is_liked becomes "true" and +1 is sent. Then the
         * dislike icon becomes bordered, dislikes shows 1 and is_disliked becomes "false". That
         * dislike change stays in the views and the Post only.
         */
        fun likePost(
            view: View,
            post: Post,
            imageView: ImageView,
            likes: TextView,
            dislikeBtn: ImageView,
            disLikes: TextView,
            userUid: String?
        ) {
            // userUid is the uid captured when the row was bound. The coroutine reads the uid
            // again and stops if it is now null.
            if (!userUid.isNullOrEmpty()) {

                Log.d("TAG_like", "likePost: ${post.is_liked}")
                // Starts on the main thread so the view changes run directly. Only the use-case
                // call moves to IO, and the coroutine resumes on Main afterwards.
                CoroutineScope(Dispatchers.Main).launch {
                    val uid = FirebaseUtils.getUserUid()?: return@launch

                    // The flags are the strings "true" and "false", not booleans. Any other value,
                    // including null, counts as not liked.
                    if (post.is_liked == "true") {
                        imageView.setImageResource(R.drawable.like_bordered)
                        // The count is parsed from the TextView's current text, so that text must
                        // hold a plain integer. dataBindingToLayout writes it from post.likes.
                        likes.text = (likes.text.toString().toInt() - 1).toString()
                        post.is_liked ="false"
                        withContext(Dispatchers.IO){
                            communityForumUseCase.likeCommunityPost(LikeModel( uid, post.id, -1, ""))
                        }
                    } else {
                        imageView.setImageResource(R.drawable.like_filled)
                        likes.text = (likes.text.toString().toInt() + 1).toString()
                        post.is_liked ="true"
                        withContext(Dispatchers.IO){
                            communityForumUseCase.likeCommunityPost(LikeModel(uid, post.id, 1, ""))
                        }
                        if (post.is_disliked == "true") {
                            dislikeBtn.setImageResource(R.drawable.dislike_bordered)
                            disLikes.text = (disLikes.text.toString().toInt() - 1).toString()
                            post.is_disliked = "false"
                        }
                    }
                }
            } else {
                // Signed out: the shared login sheet opens unless it is already visible.
                if (!loginBottomDialog.isVisible) {
                    loginBottomDialog.show((context as FragmentActivity).supportFragmentManager, "LoginBottomDialog")
                }
            }
        }

        /**
         * Mirror of likePost with the roles swapped. Example: is_disliked "false", is_liked
         * "true", dislikes "0", likes "3". The result is dislikes 1 with +1 sent, then likes 2 and
         * is_liked "false", changed in the views and the Post only.
         */
        fun disLikePost(
            view: View,
            post: Post,
            imageView: ImageView,
            dislikes: TextView,
            likeBtn: ImageView,
            likes: TextView,
            userUid: String?
        ) {
            if (!userUid.isNullOrEmpty()) {
                Log.d("TAG_like", "disLikePost: ${post.is_disliked}")

                CoroutineScope(Dispatchers.Main).launch {
                    val uid = FirebaseUtils.getUserUid()?: return@launch

                    // Undoing an existing dislike sends -1 and leaves the like side as it is.
                    if (post.is_disliked == "true") {
                        imageView.setImageResource(R.drawable.dislike_bordered)
                        dislikes.text = (dislikes.text.toString().toInt() - 1).toString()
                        post.is_disliked ="false"
                        withContext(Dispatchers.IO){
                            communityForumUseCase.disLikeCommunityPost(LikeModel( uid, post.id, -1, ""))
                        }
                    } else {
                        imageView.setImageResource(R.drawable.dislike_filled)
                        dislikes.text = (dislikes.text.toString().toInt() + 1).toString()
                        post.is_disliked ="true"
                        withContext(Dispatchers.IO){
                            communityForumUseCase.disLikeCommunityPost(LikeModel(uid, post.id, 1, ""))
                        }
                        if (post.is_liked == "true") {
                            likeBtn.setImageResource(R.drawable.like_bordered)
                            likes.text = (likes.text.toString().toInt() - 1).toString()
                            post.is_liked = "false"
                        }

                    }
                }
            } else {
                if (!loginBottomDialog.isVisible) {
                    loginBottomDialog.show((context as FragmentActivity).supportFragmentManager, "LoginBottomDialog")
                }
            }
        }



        /**
         * Sends only the image URL, under the key "postImage"; the empty Bundle adds no extras.
         * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
         */
        fun fullScreenImage(view: View, post: Post) {
            val bundle = Bundle()
            val intent = Intent(context, FullScreenPostImageActivity::class.java)
            intent.putExtra("postImage",post.image)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Passes the post's fields as separate extras, so these key strings must match the ones
         * CommunityPostFullScreenActivity reads. The description tap in dataBindingToLayout sends
         * only "postId".
         */
        fun fullScreenPost(view: View, post: Post) {
            val bundle = Bundle()
            val intent = Intent(context, CommunityPostFullScreenActivity::class.java)
            intent.putExtra("postId",post.id)
            intent.putExtra("profileImage",post.profileImage)
            intent.putExtra("userUsername",post.userUsername)
            intent.putExtra("timePosted",post.timePosted)
            intent.putStringArrayListExtra("tags",post.tags)
            intent.putExtra("postImage",post.image)
            intent.putExtra("postDescription",post.description)
            intent.putExtra("title",post.title)
            intent.putExtra("userCreatedUid",post.userCreatedUid)
            intent.putExtra("comments",post.comments)
            intent.putExtra("likes",post.likes)
            intent.putExtra("dislikes",post.dislikes)
            intent.putExtra("hidePost",post.hidePost)
            intent.putExtra("views",post.views)
            intent.putExtra("is_liked",post.is_liked)
            intent.putExtra("is_disliked",post.is_disliked)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Opens the options sheet for a signed-in user. position is the adapter position captured
         * when the row was bound, and it is passed back to the listener unchanged together with
         * the post id.
         */
        fun moreOptionsForPost(view: View, post: Post, position: Int, userUid: String?) {
            if (!userUid.isNullOrEmpty()) {

                Log.d("TAG_like", "likePost--: ${post.is_liked}")
                Log.d("TAG_like", "disLikePost: ${post.is_disliked}")



                val moreOptionsPostBottomDialog = MoreOptionsPostBottomDialog(true,post.id,object :MoreOptionsPostBottomDialog.OnDeleteListener{
                    override fun onDelete(isDelete: Boolean) {
                        Log.i("TAG_PAGE", "onDelete: $isDelete")
                        // This is forwarded whatever the value of isDelete, so the listener gets
                        // the callback on both outcomes.
                        itemClickListener.onItemClicked(position,post.id,post.userCreatedUid)
                    }

                    override fun onPinPostAdded(isPinned: Boolean) {
                        Log.i("TAG_PAGE", "onDelete: $isPinned")
                        // A pin is forwarded only when the sheet reports true. A false result does
                        // not reach the listener.
                        if (isPinned){
                            itemClickListener.onPinnedPost(position,post.id)

                        }
                    }
                })
                moreOptionsPostBottomDialog.show((context as FragmentActivity).supportFragmentManager, "moreOptionsPostBottomDialog")


            } else {
                if (!loginBottomDialog.isVisible) {
                    loginBottomDialog.show((context as FragmentActivity).supportFragmentManager, "LoginBottomDialog")
                }
            }
        }


        /**
         * Reads the uid at tap time rather than taking it as a parameter. This check therefore
         * reflects the current sign-in state, not the state at bind time.
         */
        fun commentsOnPost(view: View, post: Post) {

            val uid = FirebaseUtils.getUserUid()
            if (uid.isNullOrEmpty()){
                if (!loginBottomDialog.isVisible) {
                    loginBottomDialog.show((context as FragmentActivity).supportFragmentManager, "LoginBottomDialog")
                }
                return
            }

            val postCommentsBottomDialog = PostCommentsBottomDialog(
                post.id,
            )
            postCommentsBottomDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                "postCommentsBottomDialog"
            )

        }
    }
    /**
     * Implemented by the screen that owns the list. It receives the options sheet's results for
     * the row at the given position.
     */
    interface ItemClickListener {
        fun onItemClicked(position: Int,postID: String,userId: String)
        fun onPinnedPost(position: Int, pinnedPostId: String)
    }
}

/**
 * Lazy Koin lookups used by the top-level binding functions. They are shared by every row.
 * appContext supplies the strings and colors.
 */
val appContext: Context by inject(Context::class.java)
val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

/**
 * Fills one row from a Post and replaces its click listeners with ones that capture this post.
 * Because bindings are recycled, every view whose visibility depends on the post is set in both
 * branches. This function only toggles the profile image's visibility; it does not load the image.
 */
fun dataBindingToLayout(post: Post, binding: CommunityPostItemBinding, context: Context) {

    binding.postContainer.setBackgroundResource(
        if(post.isPinned){
            R.drawable.community_pinned_post_border_back
        }else{
            R.drawable.community_post_border_back
        }
    )

    // Only the exact type "POLL" takes the poll path. That path hides the image and the views text
    // itself.
    if(post.type == "POLL"){
        pollPostDataBind(post, binding, context)
    }else{
        // Needed because a recycled binding may last have shown a poll, which leaves the image and
        // views text hidden.
        binding.pollContainer.visibility = View.GONE
        binding.postImageView.visibility = View.VISIBLE
        binding.viewsText.visibility = View.VISIBLE
    }

    // The literal string "null" counts as no image, the same as null or empty, and shows the
    // initials instead.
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
    // The view count goes into the R.string.views format. The poll path uses the same string for
    // pollViewsText.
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

    // Image tap: logs an analytics event and opens the full-screen image with the post's image
    // URL.
    binding.postImageView.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "post_image_clicked")
        val bundle = Bundle()
        val intent= Intent(context, FullScreenPostImageActivity::class.java)
        intent.putExtra("postImage",post.image)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // Description tap: opens the full post with only its id, unlike ClickHandler.fullScreenPost.
    binding.descriptionText.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "post_clicked")
        Log.e("TAG", "dataBindingToLayout: ${post.type}")
        val intent= Intent(context, CommunityPostFullScreenActivity::class.java)
        intent.putExtra("postId",post.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}

/**
 * An empty string or the text "null" clears the ImageView, so a recycled view does not keep an old
 * picture. A null url matches neither test and is passed to Picasso.
 */
fun loadImage(context: Context,imageView: ImageView, url: String?) {
    if(url.equals("") || url=="null"){
        imageView.setImageDrawable(null)
    }else{
        Picasso.get().load(url).into(imageView)
    }
}

/**
 * Sets the poll listeners, shows one row per option, then chooses between vote buttons and results
 * from is_voted. It calls itself with copied Posts from "show results" and after a successful
 * vote. Each such call replaces the listeners so they capture the copy.
 */
private fun pollPostDataBind(post: Post,binding: CommunityPostItemBinding,context: Context){

    // Handle click listener for the "Show Results" button
    binding.showResultsButton.setOnClickListener {
        AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "poll_post_show_results_button_clicked")
        // The copy changes only what this binding shows. The Post held by the adapter keeps its
        // is_voted, so the next bind from the list shows the vote buttons again.
        val updatedPost = post.copy(is_voted = "true")
        pollPostDataBind(updatedPost, binding, context)
        // Called with the original post; it has the same option votes as the copy, so the
        // percentages match.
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

    // A NullPointerException while filling the rows is printed and swallowed. The vote-state block
    // after this still runs.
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

    // Voted: the vote buttons are hidden and the percentages are shown. The progress bars keep the
    // visibility setupPollOption gave them, so an option with zero votes shows no bar. Not voted:
    // the bars and percentages are hidden.
    if(post.is_voted == "true"){
        binding.voteButton1.visibility = View.GONE
        binding.voteButton2.visibility = View.GONE
        binding.voteButton3.visibility = View.GONE
        binding.voteButton4.visibility = View.GONE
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
    if(post.is_voted == "true"){
        showSnackBar(context.getString(R.string.you_have_already_voted), binding, true)
    }else{
        val progressDialog = ProgressDialogUtil(context)
        progressDialog.setTitle(context.getString(R.string.please_wait_text))
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog.show()

            try {
                // A missing id, uid or option index is sent as an empty string rather than
                // stopping the request.
                val votePollBodyModel = VotePollBodyModel(
                    poll_id = post.id ?: "",
                    uid = FirebaseUtils.getUserUid() ?: "",
                    option = post.options.getOrNull(optionIndex)?.option?:""
                )

                // Make the vote API call
                val isSuccess = withContext(Dispatchers.IO) {
                    communityForumUseCase.votePollPost(votePollBodyModel)
                }

                // Example: votes [3, 1], total_people_voted 4, tap index 1. The result is [3, 2]
                // with total 5. updatePercentageAndProgress then shows 60 and 40, because it
                // divides by the sum of option votes.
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

                    // Rebinding with the copy shows the results state and makes later taps on this
                    // binding hit the "already voted" branch.
                    pollPostDataBind(updatedPost,binding,context)

                } else {
                    // Handle failure case (optional: show error message)
                    showSnackBar(context.getString(R.string.something_went_wrong), binding, false)
                }
            } finally {
                // Runs even when the use case throws, so the dialog is always dismissed. The
                // exception still leaves the coroutine.
                progressDialog.dismiss()
            }
        }
    }

}

/**
 * Sets the option label and shows its progress bar only when the option has at least one vote.
 */
private fun setupPollOption(
    option: String,
    votes: Int,
    optionView: TextView,
    progressBar: ProgressBar
) {
    optionView.text = option
    if (votes == 0) {
        progressBar.visibility = View.GONE
    } else {
        progressBar.visibility = View.VISIBLE
    }
}


/**
 * percentages must parse as an Int, or toInt throws; the callers pass truncated whole numbers. A
 * bar at 100 is disabled. Calling uppercase on digits changes nothing.
 */
fun setPercentageToOptions(textView: TextView, percentages: String, progressOption1: ProgressBar){
    progressOption1.setProgress(percentages.toInt(),true)

    if(progressOption1.progress==100){
        progressOption1.isEnabled = false
    }else{
        progressOption1.isEnabled = true
    }

    textView.text = "${percentages.uppercase(Locale.getDefault())}%"
    val paint = textView.paint
    val width = paint.measureText(textView.text.toString())
    // The gradient runs across the measured width of the new text and down one text size, between
    // two fixed colors. It is rebuilt on each call because the width changes with the text.
    val textShader = LinearGradient(
        0f, 0f, width, textView.textSize,
        intArrayOf(Color.parseColor("#ff9966"), Color.parseColor("#ff5e62")),
        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
    )
    textView.paint.setShader(textShader)
}

/**
 * Short snackbar on the row's root view, colored from appContext. With showAction, an "Ok" action
 * is added; tapping it only dismisses the snackbar.
 */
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
    textView?.setTextColor(ContextCompat.getColor(appContext, R.color.black))

    if (showAction) {
        snackbar.setAction("Ok") {
            // No action needed, Snackbar will automatically dismiss
        }
    }

    snackbar.setActionTextColor(ContextCompat.getColor(appContext, R.color.black))
    snackbar.show()
}

/**
 * The percentages come from the sum of the option votes, not from total_people_voted. When that
 * sum is above zero, at least two options must exist, because options[0] and options[1] are always
 * read.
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
