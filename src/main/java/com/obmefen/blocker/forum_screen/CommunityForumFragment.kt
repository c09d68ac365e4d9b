/*
 * Builds the community feed screen: a paged list of posts loaded ten at a time through
 * CommunityPostsPagingSource, with a footer that shows load state and retries. Adapter callbacks
 * lead to delete and pin requests through CommunityForumUseCase. A successful request refreshes
 * the feed from the start, and a failed one shows a toast. The create button opens the post-type
 * chooser, whose result is added straight to the adapter. After setup, a one-off check on the
 * signed-in user can open a prompt that leads to the same chooser. All coroutines run on the
 * view's lifecycle scope, so they stop when the view is destroyed.
 */
package com.obmefen.blocker.forum_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentCommunityForumBinding
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.comments.adapter.CommunityPostsLoadStateAdapter
import com.obmefen.blocker.forum_screen.community_posts.CommunityForumViewModel
import com.obmefen.blocker.forum_screen.community_posts.SelectPostTypeCommunityDialog
import com.obmefen.blocker.forum_screen.community_posts.adapters.CommunityPostsAdapter
import com.obmefen.blocker.forum_screen.community_posts.data_source.CommunityPostsPagingSource
import com.obmefen.blocker.forum_screen.community_posts.dialog.AskUserToPostYourFirstPostDialog
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.utils.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * The Community tab: the paged feed (pinned posts first), a button to write a post or poll, and
 * the first-post prompt for users who have not posted yet. Deleting and pinning chosen in a
 * post's options sheet are sent from here.
 */
class CommunityForumFragment : Fragment() {
    /**
     * Set in onCreateView and valid only while the view exists.
     */
    private lateinit var binding: FragmentCommunityForumBinding
    private lateinit var postsAdapter: CommunityPostsAdapter
    /**
     * Looked up lazily from the global Koin context, and shared by the paging source and every
     * request here.
     */
    private val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)

    /** Created with the screen, so the admin flag and the user's forum name are refreshed. */
    private val communityForumViewModel: CommunityForumViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityForumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asked again on every view creation.
        communityForumViewModel.getIsAdminUser()
        // onItemClicked is the delete path: only the post id is passed on, and the position and
        // user id are dropped.
        postsAdapter = CommunityPostsAdapter(requireActivity(), object : CommunityPostsAdapter.ItemClickListener {
            override fun onItemClicked(position: Int, postID: String, userId: String) {
                deletePost(postID)
            }

            override fun onPinnedPost(position: Int, pinnedPostId: String) {
                pinPost(pinnedPostId)
            }
        })
        // The footer wraps the adapter, and its retry button reruns the last failed page load.
        binding.postsRecyclerView.adapter =
            postsAdapter.withLoadStateFooter(CommunityPostsLoadStateAdapter { postsAdapter.retry() })
        // The factory is called for each new generation. Every refresh invalidates the old source,
        // and Paging needs a fresh one each time.
        val posts = Pager(PagingConfig(pageSize = 10)) {
            CommunityPostsPagingSource(communityForumUseCase)
        }.flow.cachedIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitting an older PagingData as soon as a newer one arrives.
            posts.collectLatest { postsAdapter.submitData(it) }
        }
        binding.createPostButton.setOnClickListener { openSelectPostType() }
        askForFirstPost()
    }

    private fun openSelectPostType() {
        val selectPostTypeDialog = SelectPostTypeCommunityDialog()
        selectPostTypeDialog.setOnDismissListener(object : SelectPostTypeCommunityDialog.OnAddItemsToCustomListDialogDismissListener {
            override fun onDismiss(post: Post) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The new post goes straight into the adapter, without reloading the feed.
                    postsAdapter.addNewPost(post)
                }
            }
        })
        selectPostTypeDialog.show(childFragmentManager, "selectPostTypeCommunityDialog")
    }

    /** A signed-in user who has never posted is asked to write a first post. */
    private fun askForFirstPost() {
        // With no signed-in user, no request is made and no prompt is shown.
        val uid = FirebaseUtils.getUserUid() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // isAdded is checked after the request returns, because the fragment may have been
            // detached while waiting, and childFragmentManager cannot be used then.
            if (!communityForumUseCase.hasUserPostedInForum(UserPostedModel(uid)) && isAdded) {
                val askDialog = AskUserToPostYourFirstPostDialog()
                // A dismiss with true opens the same post-type chooser as the create button.
                askDialog.setOnDismisListener { goToPost -> if (goToPost) openSelectPostType() }
                askDialog.show(childFragmentManager, "askUserToPostYourFirstPostDialog")
            }
        }
    }

    private fun deletePost(postId: String) {
        // Without a signed-in user, the delete is skipped with no message.
        val uid = FirebaseUtils.getUserUid() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            if (communityForumUseCase.deletePost(CommunityDeletePostModel(postId, uid))) {
                // refresh reloads from the first page, so the deleted post disappears and pinned
                // posts are placed again.
                postsAdapter.refresh()
            } else {
                ToastUtils.showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    private fun pinPost(postId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike deletePost, there is no sign-in check; the user id goes into the request
            // exactly as getUserUid returns it.
            if (communityForumUseCase.setPinnedPost(PinnedPostModel(postId, FirebaseUtils.getUserUid()))) {
                postsAdapter.refresh()
            } else {
                ToastUtils.showToast(getString(R.string.something_went_wrong))
            }
        }
    }
}
