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
import androidx.paging.PagingData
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

class CommunityPostsAdapter(
    private val context: Context,  var itemClickListener: ItemClickListener
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    companion object {
        private const val VIEW_TYPE_PINNED = 1
        private const val VIEW_TYPE_REGULAR = 2
        /**
         * Rows are matched by id, and an unchanged id with a different Post (by equals) triggers a
         * rebind.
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
    val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)
    var postId : String =""
    val loginBottomDialog: LoginBottomDialog by inject(LoginBottomDialog::class.java)

    suspend fun addNewPost(post: Post) {

        // Requires at least one loaded item: on an empty snapshot, add(1, ...) throws
        // IndexOutOfBoundsException. Only the items already loaded are resubmitted, as static
        // PagingData.
        val currentItems = snapshot().items.toMutableList()
        currentItems.add(1, post) // Insert right after the first item
        submitData(PagingData.from(currentItems)) // Refresh the list
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder positions (null items) fall back to the regular layout.
        return if (getItem(position)?.isPinned==true) VIEW_TYPE_PINNED else VIEW_TYPE_REGULAR
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders bind nothing. The current uid goes to the holder so each click can
        // check sign-in.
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



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two types returned by getItemViewType are expected here.
        return when (viewType) {
            VIEW_TYPE_PINNED -> PinnedPostViewHolder.create(parent)
            VIEW_TYPE_REGULAR -> RegularPostViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }


    /**
     * A new handler is made on every bind, and each call acts on the Post and views it is given.
     */
    inner class ClickHandler{
        fun likePost(
            view: View,
            post: Post,
            imageView: ImageView,
            likes: TextView,
            dislikeBtn: ImageView,
            disLikes: TextView,
            userUid: String?
        ) {
            // The uid captured at bind time decides between acting and asking to sign in.
            if (!userUid.isNullOrEmpty()) {

                Log.d("TAG_like", "likePost: ${post.is_liked}")
                CoroutineScope(Dispatchers.Main).launch {
                    // Read again when the coroutine runs, so a sign-out in between makes the tap
                    // do nothing.
                    val uid = FirebaseUtils.getUserUid()?: return@launch

                    // The UI and Post are updated before the request is sent. Counts are parsed
                    // from the shown text, e.g. "5" becomes "4", and toInt() throws if the text is
                    // not a plain integer.
                    if (post.is_liked == "true") {
                        imageView.setImageResource(R.drawable.like_bordered)
                        likes.text = (likes.text.toString().toInt() - 1).toString()
                        post.is_liked ="false"
                        withContext(Dispatchers.IO){
                            // The value -1 removes this user's like, and 1 adds one.
                            communityForumUseCase.likeCommunityPost(LikeModel( uid, post.id, -1, ""))
                        }
                    } else {
                        imageView.setImageResource(R.drawable.like_filled)
                        likes.text = (likes.text.toString().toInt() + 1).toString()
                        post.is_liked ="true"
                        withContext(Dispatchers.IO){
                            communityForumUseCase.likeCommunityPost(LikeModel(uid, post.id, 1, ""))
                        }
                        // Liking clears an existing dislike, but only in the UI and Post. No
                        // dislike request is sent for it.
                        if (post.is_disliked == "true") {
                            dislikeBtn.setImageResource(R.drawable.dislike_bordered)
                            disLikes.text = (disLikes.text.toString().toInt() - 1).toString()
                            post.is_disliked = "false"
                        }
                    }
                }
            } else {
                // One injected dialog instance is shared, so it is shown only when not already
                // visible. The context must be a FragmentActivity.
                if (!loginBottomDialog.isVisible) {
                    loginBottomDialog.show((context as FragmentActivity).supportFragmentManager, "LoginBottomDialog")
                }
            }
        }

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

                    // Mirror of likePost: the flags are the strings "true" and "false", and a new
                    // dislike clears an existing like locally.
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
                        // The like is cleared on screen after the dislike request completes.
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



        fun fullScreenImage(view: View, post: Post) {
            val bundle = Bundle()
            val intent = Intent(context, FullScreenPostImageActivity::class.java)
            intent.putExtra("postImage",post.image)
            intent.putExtras(bundle)
            // Needed when the context is not an Activity, since starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun fullScreenPost(view: View, post: Post) {
            val bundle = Bundle()
            // The extra keys must match those read by CommunityPostFullScreenActivity. Like and
            // dislike state is passed as its string flags.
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

        fun moreOptionsForPost(view: View, post: Post, position: Int, userUid: String?) {
            if (!userUid.isNullOrEmpty()) {

                Log.d("TAG_like", "likePost--: ${post.is_liked}")
                Log.d("TAG_like", "disLikePost: ${post.is_disliked}")



                // The position is the one captured at bind time. The listener uses it to remove or
                // pin the row.
                val moreOptionsPostBottomDialog = MoreOptionsPostBottomDialog(true,post.id,object :MoreOptionsPostBottomDialog.OnDeleteListener{
                    override fun onDelete(isDelete: Boolean) {
                        Log.i("TAG_PAGE", "onDelete: $isDelete")
                        itemClickListener.onItemClicked(position,post.id,post.userCreatedUid)
                    }

                    override fun onPinPostAdded(isPinned: Boolean) {
                        Log.i("TAG_PAGE", "onDelete: $isPinned")
                        // A pin callback with false is ignored.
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


        fun commentsOnPost(view: View, post: Post) {

            // Checks sign-in with the current uid, not the one captured at bind time.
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
     * onItemClicked is called after a delete from the options dialog. onPinnedPost is called only
     * when pinning succeeds.
     */
    interface ItemClickListener {
        fun onItemClicked(position: Int,postID: String,userId: String)
        fun onPinnedPost(position: Int, pinnedPostId: String)
    }
}
