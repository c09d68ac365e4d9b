/*
 * Shows a paged list of forum comments, with like, dislike and more-options actions for each row.
 * Paging supplies Comment items, each bound to a data-bound row view, and every row gets a fresh
 * ClickHandler that the layout calls. Like and dislike change the row's icons and count text at
 * once, flip the comment's string flags, then send a LikeModel with +1 or -1 to
 * CommunityForumUseCase on the IO dispatcher. The shown count is read back from the TextView each
 * time, so the view text and the flags must stay in step. Deletion is passed out through
 * ItemClickListener.
 */
package com.obmefen.blocker.forum_screen.comments.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.blocking.sites.databinding.PostCommentsLayoutItemBinding
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.TimeUtils
import com.obmefen.blocker.forum_screen.comments.model.Comment
import com.obmefen.blocker.forum_screen.community_posts.dialog.MoreOptionsPostBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class PostCommentsAdapter(
    val activity: FragmentActivity,
    val itemClickListener: ItemClickListener
) :
    PagingDataAdapter<Comment, PostCommentsAdapter.CommentsPostViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Both fields are resolved lazily through Koin, so the graph must provide Context and
     * CommunityForumUseCase before first use.
     */
    val appContext: Context by inject(Context::class.java)
    val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

    override fun onBindViewHolder(holder: CommentsPostViewHolder, position: Int) {
        val item = getItem(position)
        // Paging can return null for a position whose item is not loaded yet, and such rows are
        // left unbound.
        if (item != null) {
            FirebaseUtils.getUserUid()
            holder.bind(item, ClickHandler(), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsPostViewHolder {
        return CommentsPostViewHolder.create(parent)
    }

    /**
     * The third argument is the current user's UID taken in onDelete, not the comment author's id.
     */
    interface ItemClickListener {
        fun onItemClicked(position: Int, commentId: String, postedId: String)
    }

    inner class ClickHandler {

        /**
         * Toggles the dislike on a comment. If it is already disliked, the count drops by one and
         * -1 is sent. Otherwise the count rises by one and +1 is sent, and any like is cleared on
         * screen. For example, with 5 likes and 2 dislikes on a liked comment, the row shows 4 and
         * 3.
         */
        fun disLikePost(
            view: View,
            comment: Comment,
            imageView: ImageView,
            dislikes: TextView,
            likeBtn: ImageView,
            likes: TextView
        ) {
            Log.d("TAG_like", "disLikePost: " + comment.is_disliked)

            // Runs on Main because it changes views, and only the request goes to IO.
            CoroutineScope(Dispatchers.Main).launch {
                // Without a signed-in user nothing changes, not even the icon.
                val useruid =
                    FirebaseUtils.getUserUid() ?: return@launch // Get user UID from FirebaseUtils
                // The flags are strings, so any value other than "true" counts as not disliked.
                if (comment.is_disliked == "true") {
                    imageView.setImageResource(R.drawable.dislike_bordered)
                    // toInt throws NumberFormatException if the count text is not a plain integer.
                    val dislikeCount = dislikes.text.toString().toInt()
                    dislikes.text = (dislikeCount - 1).toString()

                    withContext(Dispatchers.IO) { // Run the request off the main thread
                        val likeModel =
                            LikeModel(useruid, comment.id, -1, "")
                        communityForumUseCase.dislikeComment(likeModel)
                    }

                    comment.is_disliked = "false"

                } else {
                    imageView.setImageResource(R.drawable.dislike_filled)
                    val dislikeCount = dislikes.text.toString().toInt()

                    dislikes.text = (dislikeCount + 1).toString()
                    withContext(Dispatchers.IO) { // Run the request off the main thread
                        val likeModel =
                            LikeModel(useruid, comment.id, +1, "")
                        communityForumUseCase.dislikeComment(likeModel)
                    }
                    // Like and dislike are kept mutually exclusive here. Only the local like state
                    // and count are cleared, and no likeComment call is sent for that.
                    if (comment.is_liked == "true") {
                        likeBtn.setImageResource(R.drawable.like_bordered)
                        val likeCount = likes.text.toString().toInt()
                        likes.text = (likeCount - 1).toString()
                        comment.is_liked = "false"
                    }

                    comment.is_disliked = "true"
                }
            }


        }

        /**
         * Mirrors disLikePost for likes. Turning a like on also clears an active dislike locally,
         * without a separate dislikeComment call.
         */
        fun likePost(
            view: View,
            comment: Comment,
            imageView: ImageView,
            likes: TextView,
            dislikeBtn: ImageView,
            disLikes: TextView
        ) {
            Log.d("TAG_like", "likePost: " + comment.is_liked)
            CoroutineScope(Dispatchers.Main).launch {
                val useruid =
                    FirebaseUtils.getUserUid() ?: return@launch // Get user UID from FirebaseUtils
                if (comment.is_liked == "true") {
                    imageView.setImageResource(R.drawable.like_bordered)
                    val likeCount = likes.text.toString().toInt()
                    likes.text = (likeCount - 1).toString()
                    // Here the flag is set before the request, while disLikePost sets it after the
                    // request returns.
                    comment.is_liked = "false"

                    withContext(Dispatchers.IO) { // Run the request off the main thread
                        val likeModel =
                            LikeModel(useruid, comment.id, -1, "")
                        communityForumUseCase.likeComment(likeModel)
                    }
                } else {
                    imageView.setImageResource(R.drawable.like_filled)
                    val likeCount = likes.text.toString().toInt()

                    likes.text = (likeCount + 1).toString()
                    comment.is_liked = "true"
                    withContext(Dispatchers.IO) { // Run the request off the main thread
                        val likeModel =
                            LikeModel(useruid, comment.id, +1, "")
                        communityForumUseCase.likeComment(likeModel)
                    }

                    if (comment.is_disliked == "true") {
                        dislikeBtn.setImageResource(R.drawable.dislike_bordered)
                        val dislikeCount = disLikes.text.toString().toInt()

                        disLikes.text = (dislikeCount - 1).toString()
                        comment.is_disliked = "false"
                    }
                }
            }


        }


        /**
         * Opens the bottom sheet for this comment. The first argument is false and the pin
         * callback does nothing. The position is captured at bind time.
         */
        fun moreOptions(view: View, comment: Comment, position: Int) {
            Log.d("TAG_like", "likePost--- c : " + comment.is_liked)

            val moreOptionsDialog = MoreOptionsPostBottomDialog(
                false,
                comment.id,
                object :
                    MoreOptionsPostBottomDialog.OnDeleteListener {
                    // The deleted flag is only logged. The listener is called whenever the dialog
                    // reports a delete and a user is signed in.
                    override fun onDelete(deleted: Boolean) {
                        Log.i("TAG_PAGE", "onDelete: " + deleted)
                        val useruid = FirebaseUtils.getUserUid()
                        if (useruid != null) {
                            itemClickListener.onItemClicked(position, comment.id, useruid)
                        }
                    }

                    override fun onPinPostAdded(b: Boolean) {

                    }

                }
            )
            moreOptionsDialog.show(
                activity.supportFragmentManager,
                "moreOptionsPostBottomDialog"
            )

        }

    }


    class CommentsPostViewHolder(private val binding: PostCommentsLayoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the binding variables the layout uses for text and click wiring. The relative time
         * is formatted here, not in the layout.
         */
        fun bind(comment: Comment, clickHandler: ClickHandler, position: Int) {
            binding.comment = comment
            binding.clickHandler = clickHandler
            binding.createdTime.text = TimeUtils.timeAgo(comment.created_time)
            binding.position = position


            // Forces the bindings to apply now, so a recycled row never shows the previous
            // comment's data for a frame.
            binding.executePendingBindings()
        }


        companion object {
            fun create(parent: ViewGroup): CommentsPostViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = PostCommentsLayoutItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                return CommentsPostViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Rows are matched by comment id. Their contents are compared with Comment equality, so a
         * changed like flag or count in new data redraws the row.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Comment> =
            object : DiffUtil.ItemCallback<Comment>() {
                override fun areItemsTheSame(
                    oldItem: Comment,
                    newItem: Comment
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Comment,
                    newItem: Comment
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

}
