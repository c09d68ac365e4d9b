/*
 * Shows one community forum post, fetched by the id in the launching intent, with its like and
 * dislike controls, poll results and a paged list of comments. onCreate reads the id, fetches the
 * post on an IO coroutine, copies the response into the activity's fields, then switches to the
 * main thread to render it. The comments adapter receives PagingData from CommentsViewModel, and a
 * load-state listener switches between the list, a progress bar and an empty-state text. For poll
 * posts, pollPostDataBind wires the option clicks and shows either vote icons or results, with the
 * percentages computed by updatePercentageAndProgress. The binding and several fields are
 * internal, so other code in the module can read and change the activity's state.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityCommunityPostFullScreenBinding
import com.obmefen.blocker.analytics.AnalyticsLogger
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.TimeUtils
import com.obmefen.blocker.forum_screen.comments.CommentsViewModel
import com.obmefen.blocker.forum_screen.comments.adapter.CommunityPostsLoadStateAdapter
import com.obmefen.blocker.forum_screen.comments.adapter.PostCommentsAdapter
import com.obmefen.blocker.forum_screen.comments.dialog.PostCommentsFullScreenBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.adapters.TagsAdapter
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.rest_api.data.model.ForumData
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.get

class CommunityPostFullScreenActivity : AppCompatActivity() {
    private val commentsViewModel: CommentsViewModel by viewModels()
    private var profileImage: String? = null
    private var timePosted: Long = 0
    internal var postId: String? = null
    private var userCreatedUid: String? = null
    private var postDescription: String? = null
    internal var postImage: String? = null
    private var userUsername: String? = null
    internal var likes: Int = 0
    internal var dislikes: Int = 0
    internal var comments: Int = 0
    private var views: Int = 0
    internal var type: String? = null
    /**
     * Starts as an empty string and is overwritten with the response's hide_post value once the
     * post loads.
     */
    private var hidePost: String = ""
    /**
     * Holds the like state as the response's text rather than a Boolean, so any comparison must be
     * against strings such as "true".
     */
    internal var is_liked: String = "false"
    internal var is_disliked: String = "false"
    private var title: String? = null
    /**
     * Resolved from the global Koin container on first access, not when the activity is
     * constructed.
     */
    val communityForumUseCase : CommunityForumUseCase by lazy {
        get(CommunityForumUseCase::class.java)
    }
    val loginBottomDialog : LoginBottomDialog by lazy {
        get(LoginBottomDialog::class.java)
    }
    /**
     * Context taken from Koin; showSnackBar uses it to resolve colours instead of the activity.
     */
    val appContext : Context by lazy {
        get(Context::class.java)
    }
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding : ActivityCommunityPostFullScreenBinding
    internal lateinit var pagingAdapter : PostCommentsAdapter
    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect. Turning off
     * light status bars gives light icons on the dark background.
     */
    private fun changeStatusBarColor() {
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_color_dark_synth)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
    }
    /**
     * Runs in a standalone IO scope that is not tied to the activity's lifecycle, so the call can
     * continue after the activity finishes. Nothing is sent when postId is null.
     */
    private fun incrementPostViewCount() {
        CoroutineScope(Dispatchers.IO).launch {
            postId?.let { commentsViewModel.incrementViewCount(it) }
        }
    }
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        binding = ActivityCommunityPostFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog is shown at once and handed to loadPostUi on the main thread once the post
        // has been fetched.
        val progressDialogUtil = ProgressDialogUtil(this)
        progressDialogUtil.setTitle("Loading... ")
        progressDialogUtil.show()
        binding.toolbar.toolbarTitle.text = getString(R.string.post)
        // Null when the extra is missing; the fetch, the view count, the comments dialog and the
        // comments list are all guarded by postId?.let and are skipped.
        postId = intent.getStringExtra("postId")
        Log.e("TAG", "onCreate: postID $postId")
        // The fields below are written on the IO thread, while views are only touched inside
        // withContext(Dispatchers.Main), because Android views must be updated on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            postId?.let {
                // A signed-out user is sent as an empty uid, so the request is still made for
                // guests.
                val communityPostByIdResponse = communityForumUseCase.getPostById(GetPostByModel(it, FirebaseUtils.getUserUid() ?: ""))
                Log.d("TAG", "onCreate------========= : ${communityPostByIdResponse.message.username} || ${communityPostByIdResponse.message.profile_image == "null"}")
                profileImage = communityPostByIdResponse.message.profile_image
                timePosted = communityPostByIdResponse.message.time_posted
                postImage = communityPostByIdResponse.message.image
                userCreatedUid = communityPostByIdResponse.message.user_created_uid
                comments = communityPostByIdResponse.message.comments
                likes = communityPostByIdResponse.message.likes
                dislikes = communityPostByIdResponse.message.dislikes
                hidePost = communityPostByIdResponse.message.hide_post
                is_liked = communityPostByIdResponse.message.is_liked
                is_disliked = communityPostByIdResponse.message.is_disliked
                type = communityPostByIdResponse.message.type
                withContext(Dispatchers.Main) {
                    binding.timePosted.text = TimeUtils.timeAgo(timePosted)
                    loadPostUi(
                        this@CommunityPostFullScreenActivity,
                        communityPostByIdResponse,
                        progressDialogUtil
                    )
                }
            }
        }
        if(type.equals("POLL")){
            binding.pollViews.text = getString(R.string.views, views.toString())
            binding.postViews.visibility = View.GONE
            binding.pollLayout.visibility = View.VISIBLE
        }
        else{
            binding.pollLayout.visibility = View.GONE
        }
        binding.username.text = userUsername
        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        incrementPostViewCount()
        // One handler serves both buttons. Each listener passes its own button and count first,
        // then the opposite pair.
        val handler = ClickHandler()
        binding.likeLayout.setOnClickListener{
            AnalyticsLogger.instance.logEvent("community_post_full_screen_activity_like_button_clicked")
            val likeBtnImage = binding.likeBtn
            val likeNum = binding.likeCount
            val dislikeBtnImage = binding.dislikeBtn
            val disLikeNum = binding.disLikeCount
            handler.likePost(it as View, likeBtnImage, likeNum, dislikeBtnImage, disLikeNum)
        }
        binding.dislikeLayout.setOnClickListener{
            AnalyticsLogger.instance.logEvent("community_post_full_screen_activity_dislike_button_clicked")
            val dislikeBtnImage = binding.dislikeBtn
            val disLikeNum = binding.disLikeCount
            val likeBtnImage = binding.likeBtn
            val likeNum = binding.likeCount
            handler.disLikePost(it as View, dislikeBtnImage, disLikeNum, likeBtnImage, likeNum)
        }
        Log.e("TAG", "onCreate============: $profileImage || $postId || $userUsername", )
        binding.postDescription.text = postDescription
        binding.postTitle.text = title
        binding.toolbar.backBtn.setOnClickListener {
            finish()
        }
        // Opens the comments bottom sheet for this post, with a callback built from this activity.
        binding.commentsBtn.setOnClickListener {
            AnalyticsLogger.instance.logEvent("community_post_full_screen_activity_comments_button_clicked")
            postId?.let {
                PostCommentsFullScreenBottomDialog(it, commentsCallback(context = this))
                    .show(supportFragmentManager, "postCommentsFullScreenBottomDialog")
            }
        }
        binding.postImage.setOnClickListener {
            AnalyticsLogger.instance.logEvent("community_post_full_screen_activity_post_image_clicked")
            // Does nothing until postImage has been filled from the response.
            postImage?.let {
                fullScreenImage(it)
            }
        }
        // The adapter must exist before the load-state listener and the scroll-to-top setup below.
        // withLoadStateFooter wraps it in a ConcatAdapter whose footer calls the adapter's retry.
        pagingAdapter = PostCommentsAdapter(this, commentItemCallback())

        binding.commentsRecyclerView.adapter = pagingAdapter.withLoadStateFooter(
            CommunityPostsLoadStateAdapter(
                pagingAdapter::retry
            )
        )
        // Starts the view model's comments source before commentsFromPost is collected. If that
        // property is still null when the collector starts, the safe call skips collection and the
        // list stays empty.
        postId?.let { commentsViewModel.getCommentsFromPostFromDataSource(it) }

        // lifecycleScope cancels the collection when the activity is destroyed. collectLatest
        // drops an unfinished submitData when newer PagingData arrives.
        lifecycleScope.launch {
            commentsViewModel.commentsFromPost?.collectLatest{
                pagingAdapter.submitData(it)
            }
        }

        // During a refresh, only the progress bar is visible. After a finished refresh with 0
        // items, the "no comments" text replaces the list. An Error refresh falls into the final
        // else, so the list stays visible and the empty text stays hidden.
        pagingAdapter.addLoadStateListener { loadState ->
            binding.commentsRecyclerView.isVisible = loadState.source.refresh !is LoadState.Loading // Hide RecyclerView when loading
            binding.commentsProgressBar.isVisible = loadState.source.refresh is LoadState.Loading
            if (loadState.source.refresh is LoadState.NotLoading) {
                if (pagingAdapter.itemCount == 0) {
                    binding.commentsRecyclerView.visibility = View.GONE
                    binding.noCommentsText.visibility = View.VISIBLE
                } else {
                    binding.commentsRecyclerView.visibility = View.VISIBLE
                    binding.noCommentsText.visibility = View.GONE
                }
            } else {
                binding.commentsRecyclerView.visibility = View.VISIBLE
                binding.noCommentsText.visibility = View.GONE
            }
        }
        setupScrollListener()
    }
    /**
     * Inner class so it can reach the activity's loginBottomDialog, supportFragmentManager and
     * like state.
     */
    inner class ClickHandler{
        @SuppressLint("SetTextI18n")
        fun likePost(
            view: View,
            imageView: ImageView,
            likes: TextView,
            dislikeBtn: ImageView,
            disLikes: TextView
        ) {
            // A null or empty uid counts as signed out: the login sheet is shown and no request is
            // made.
            if (FirebaseUtils.getUserUid().isNullOrEmpty()) {
                loginBottomDialog.show(supportFragmentManager, "LoginBottomDialog")
                return
            }
            Log.d("TAG_like", "likePost: $is_liked")
            // Launched on the main thread in a scope that is not bound to the lifecycle, because
            // the request runs while views are updated.
            CoroutineScope(Dispatchers.Main).launch {
                likeRequest(
                    this@CommunityPostFullScreenActivity,
                    imageView,
                    likes,
                    dislikeBtn,
                    disLikes
                )
            }
        }
        fun disLikePost(
            view: View,
            imageView: ImageView,
            dislikes: TextView,
            likeBtn: ImageView,
            likes: TextView
        ) {
            // Same sign-in gate as likePost.
            if (FirebaseUtils.getUserUid().isNullOrEmpty()) {
                loginBottomDialog.show(supportFragmentManager, "LoginBottomDialog")
                return
            }
            Log.d("TAG_like", "disLikePost: $is_disliked")
            CoroutineScope(Dispatchers.Main).launch {
                disLikeRequest(
                    this@CommunityPostFullScreenActivity,
                    imageView,
                    dislikes,
                    likeBtn,
                    likes
                )
            }
        }
    }
    @SuppressLint("SetTextI18n")
  override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the image viewer or another app counts as
        // another page view.
        AnalyticsLogger.instance.logEvent("CommunityPostFullScreenActivity_page_view")
    }

    /**
     * percentages must be integer text such as "42": the progress animates to 42 and the label
     * reads "42%". Text that is not an integer makes toInt throw NumberFormatException. The bar is
     * disabled only at exactly 100.
     */
    fun setPercentageToOptions(
        textView : TextView,
        percentages : String,
        progressOption1 : ProgressBar,
    ){
        progressOption1.setProgress(percentages.toInt(),true)
        if (progressOption1.progress == 100){
            progressOption1.isEnabled = false
        }
        else{
            progressOption1.isEnabled = true
        }
        textView.text = percentages.uppercase(Locale.getDefault()) + "%"
        val paint = textView.paint
        // The measured width sets the horizontal extent of the gradient, so it spans the label
        // text. CLAMP repeats the end colours beyond that extent.
        val width = paint.measureText(textView.text.toString())

        val textShader = LinearGradient(
            0f,
            0f,
            width,
            textView.textSize,
            intArrayOf(
                Color.parseColor("#ff9966"),
                Color.parseColor("#ff5e62")
            ),
           floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = textShader
    }
     /**
      * Sets the click listeners again on every call, replacing the earlier ones. Every step is a
      * safe call, so a null binding leaves the views untouched.
      */
     internal fun pollPostDataBind(data: ForumData, binding: ActivityCommunityPostFullScreenBinding? ) {
     // Rebinds with a copy marked as voted, so the results views replace the vote icons, then
     // refreshes the percentages with the same option votes.
     binding?.showResultsBtn?.setOnClickListener {
                 pollPostDataBind(data.copy(is_voted = "true"), binding)
                 updatePercentageAndProgress(data, binding)
     }
          binding?.option1?.setOnClickListener {
          pollPostDataBind_handleVoteClick(data, this, binding, 0)
     }

     binding?.option2?.setOnClickListener {
          pollPostDataBind_handleVoteClick(data, this, binding, 1)
     }

    // Listeners for the third and fourth options are attached only when those options exist. With
    // two options, option3 and option4 keep whatever listener they had.
    if(data.options.size > 2){
      binding?.option3?.setOnClickListener {
          pollPostDataBind_handleVoteClick(data, this, binding, 2)
      }
    }

    if(data.options.size > 3){
     binding?.option4?.setOnClickListener {
         pollPostDataBind_handleVoteClick(data, this, binding, 3)
     }
    }

     // is_voted is compared as text, so only the exact string "true" shows the results.
     if (data.is_voted == "true") {
         binding?.ivOption1?.visibility = View.GONE
         binding?.ivOption2?.visibility = View.GONE
         binding?.ivOption3?.visibility = View.GONE
         binding?.ivOption4?.visibility = View.GONE
         binding?.votesPercenatgeOption1?.visibility = View.VISIBLE
         binding?.votesPercenatgeOption2?.visibility = View.VISIBLE
         binding?.votesPercenatgeOption3?.visibility = View.VISIBLE
         binding?.votesPercenatgeOption4?.visibility = View.VISIBLE
         updatePercentageAndProgress(data, binding)
     }
     else{
         binding?.ivOption1?.visibility = View.VISIBLE
         binding?.ivOption2?.visibility = View.VISIBLE
         binding?.ivOption3?.visibility = View.VISIBLE
         binding?.ivOption4?.visibility = View.VISIBLE

         // Before voting, the progress bars and percentage labels are hidden, so only the option
         // icons show.
         binding?.progressOption1?.visibility = View.GONE
         binding?.progressOption2?.visibility = View.GONE
         binding?.progressOption3?.visibility = View.GONE
         binding?.progressOption4?.visibility = View.GONE

         binding?.votesPercenatgeOption1?.visibility = View.GONE
         binding?.votesPercenatgeOption2?.visibility = View.GONE
         binding?.votesPercenatgeOption3?.visibility = View.GONE
         binding?.votesPercenatgeOption4?.visibility = View.GONE

     }
         try {
             if (data.type == "POLL"){
                 binding?.postImage?.visibility = View.GONE
                 binding?.postViews?.visibility = View.GONE
                 binding?.pollLayout?.visibility = View.VISIBLE

                 binding?.totalVotes?.text = getString(R.string.votes, data.total_people_voted.toString())
                 binding?.pollViews?.text = getString(R.string.views, data.views.toString())
                 // Only 2, 3 or 4 options are handled. Any other count leaves the option texts and
                 // layouts unchanged.
                 when (data.options.size) {
                     2 -> {
                         binding?.option1?.text = data.options[0].option
                         binding?.option2?.text = data.options[1].option
                         binding?.option3Layout?.visibility = View.GONE
                         binding?.option4Layout?.visibility = View.GONE
                     }
                     3 -> {
                         binding?.option1?.text = data.options[0].option
                         binding?.option2?.text = data.options[1].option
                         binding?.option3?.text = data.options[2].option
                         binding?.option4Layout?.visibility = View.GONE
                     }
                     4 -> {
                         binding?.option1?.text = data.options[0].option
                         binding?.option2?.text = data.options[1].option
                         binding?.option3?.text = data.options[2].option
                         binding?.option4?.text = data.options[3].option
                     }
                 }
             }
             else{
                 binding?.pollLayout?.visibility = View.GONE
             }
         } catch (e: NullPointerException) {
             e.printStackTrace()
             }
         }
     /**
      * A second vote is refused with a dismissable snackbar. Otherwise a progress dialog is
      * created (not shown here) and passed with the chosen zero-based option index to
      * handleVoteRequest on the main thread.
      */
     private fun pollPostDataBind_handleVoteClick(
         data: ForumData,
         activity: CommunityPostFullScreenActivity,
         binding: ActivityCommunityPostFullScreenBinding,
         optionIndex: Int
     ) {
         if (data.is_voted == "true") {
             val message = activity.getString(R.string.commuity_post_activity_already_voted_text)
             activity.showSnackBar(message, binding, true)
         } else {
             val progressDialogUtil = ProgressDialogUtil(activity)
             progressDialogUtil.setTitle(activity.getString(R.string.please_wait_text))
             CoroutineScope(Dispatchers.Main).launch {
                 handleVoteRequest(
                     progressDialogUtil,
                     data,
                     optionIndex,
                     activity,
                     binding
                 )
             }
         }
     }


    /**
     * Needs at least two options: options[0] and options[1] are always read, and binding is
     * force-unwrapped, so a null binding throws.
     */
    internal fun updatePercentageAndProgress(data: ForumData, binding: ActivityCommunityPostFullScreenBinding?) {

        binding?.progressOption1?.visibility = View.VISIBLE
        binding?.progressOption2?.visibility = View.VISIBLE

        binding?.progressOption3?.visibility = if (data.options.size > 2) View.VISIBLE else View.GONE
        binding?.progressOption4?.visibility = if (data.options.size > 3) View.VISIBLE else View.GONE

        // Total votes across all options; this is the denominator for each percentage.
        var sum = 0

        for (i in data.options) {
            sum += i.votes
        }
        // With no votes, every shown option gets "0" instead of a division by zero.
        if (sum == 0) {

            this.setPercentageToOptions(binding?.votesPercenatgeOption1!!, "0", binding.progressOption1)
            this.setPercentageToOptions(binding.votesPercenatgeOption2, "0", binding.progressOption2)
            if (data.options.size > 2) {
                setPercentageToOptions(binding.votesPercenatgeOption3, "0", binding.progressOption3)
            }
            if (data.options.size > 3) {
                setPercentageToOptions(binding.votesPercenatgeOption4, "0", binding.progressOption4)
            }
        }
        else {
            // Each share is computed in floating point and then truncated by toInt. For example,
            // votes 3 and 1 give a sum of 4, so 75.0 and 25.0 become "75" and "25". With 1, 1 and
            // 1, each becomes 33, so the labels total 99.
            val p1 = data.options[0].votes.toDouble()/sum * 100

            val p2 = data.options[1].votes/sum.toDouble() * 100
            this.setPercentageToOptions(binding?.votesPercenatgeOption1!!, p1.toInt().toString(), binding.progressOption1)
            this.setPercentageToOptions(binding.votesPercenatgeOption2, p2.toInt().toString(), binding.progressOption2)

            if (data.options.size > 2) {
                val p3 = data.options[2].votes/sum.toDouble() * 100
                this.setPercentageToOptions(binding.votesPercenatgeOption3, p3.toInt().toString(), binding.progressOption3)
            }
            if (data.options.size > 3) {
                val p4 = data.options[3].votes/sum.toDouble() * 100
                this.setPercentageToOptions(binding.votesPercenatgeOption4, p4.toInt().toString(), binding.progressOption4)
            }
        }
    }
    /**
     * The cast requires the comments list to use a LinearLayoutManager or a subclass of it; any
     * other layout manager throws ClassCastException on the first scroll.
     */
    private fun setupScrollListener() {
        binding.commentsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The button appears once the first visible comment is at position 11 or later.
                if (firstVisibleItemPosition > 10) {
                    binding.scrollToTopBtn.visibility = View.VISIBLE
                } else {
                    binding.scrollToTopBtn.visibility = View.GONE
                }
            }
        })
        binding.scrollToTopBtn.setOnClickListener {
            binding.commentsRecyclerView.smoothScrollToPosition(0)
        }
    }
    /**
     * With a horizontal grid, the span count is the number of rows. From 1 to 3 tags use one row;
     * 0 tags, or 4 or more, use two. For example, 5 tags are laid out in 2 rows.
     */
    internal fun setupTagsRecyclerView(tags: List<String>) {
        val spanCount = if (tags.size in 1..3) 1 else 2
        binding.tagsRecyclerView.layoutManager = GridLayoutManager(binding.root.context, spanCount, RecyclerView.HORIZONTAL, false)
        binding.tagsRecyclerView.adapter = TagsAdapter(tags)
    }
    /**
     * Colours come from appContext. The text view is looked up by the Material snackbar_text id
     * and skipped if it is absent. With show set, an "Ok" action is added that only dismisses the
     * bar.
     */
    internal fun showSnackBar(message: String, binding: ActivityCommunityPostFullScreenBinding, show: Boolean) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(ContextCompat.getColor(appContext, R.color.porcelain_white))
        val snackBarView = snackbar.view
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView?.setTextColor(ContextCompat.getColor(appContext, R.color.black))
        if (show) {
            snackbar.setAction("Ok") { }
        }

        snackbar.setActionTextColor(ContextCompat.getColor(appContext, R.color.black))
        snackbar.show()
    }
    /**
     * Opens FullScreenPostImageActivity with the image string under the "postImage" extra. The
     * added bundle is empty and contributes no extras. FLAG_ACTIVITY_NEW_TASK is set on the
     * intent.
     */
    fun fullScreenImage(postImage: String) {
        val bundle = Bundle()
        val intent = Intent(this, FullScreenPostImageActivity::class.java)
        intent.putExtra("postImage", postImage)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
