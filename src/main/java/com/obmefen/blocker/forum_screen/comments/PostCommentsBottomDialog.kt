/*
 * Shows the comments of one post in a bottom sheet that opens fully expanded. The comments are
 * listed through a paging adapter with a retry footer. A signed-in user can add a comment or
 * delete one from a list item. The post id is kept in the fragment arguments so it survives
 * recreation. onViewCreated asks the view model to build the comment stream for that id, then
 * collects it into the adapter, and any successful create or delete refreshes that adapter; users
 * without a uid are sent to the login sheet instead.
 */
package com.obmefen.blocker.forum_screen.comments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R
import com.blocking.sites.databinding.PostCommentsBinding
import com.obmefen.blocker.analytics.AnalyticsHelper
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.comments.adapter.CommunityPostsLoadStateAdapter
import com.obmefen.blocker.forum_screen.comments.adapter.PostCommentsAdapter
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class PostCommentsBottomDialog(var postId: String) :
    BottomSheetDialogFragment() {
    // The system recreates a shown sheet with this constructor after a rotation or process
    // restore; onCreate then takes the post id back from the arguments.
    constructor() : this("")

    init {
        // Runs after either constructor, so the id given at creation is stored in the arguments;
        // the no-argument constructor stores an empty string here.
        arguments = bundleOf("postId" to postId)
    }

    /**
     * viewModels() scopes the view model to this fragment, so it is shared by the view, the click
     * handlers and the collector below.
     */
    internal val commentsViewModel: CommentsViewModel by viewModels()
    private lateinit var binding: PostCommentsBinding
    /**
     * Set in onViewCreated; observeLikeData and both click handlers read it, so none of them may
     * run before that assignment.
     */
    internal lateinit var pagingAdapter: PostCommentsAdapter
    val loginBottomDialog: LoginBottomDialog by inject(LoginBottomDialog::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current field value when the arguments have no "postId" key.
        postId = requireArguments().getString("postId", postId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded as soon as it is shown
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // If the sheet view is not found, the let block is skipped and the sheet keeps its
            // default state.
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the binding the view's lifecycle, so observable values in the view model update
        // the layout only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = commentsViewModel
        pagingAdapter =
            PostCommentsAdapter(requireActivity(), object :
                PostCommentsAdapter.ItemClickListener {
                // This postId is the one the adapter passes for the clicked item, and it shadows
                // the fragment's own postId field.
                override fun onItemClicked(position: Int, postId: String, uid: String) {
                    Log.i("TAG_PAGE", "onItemClicked: $postId || $position || $uid")
                    viewLifecycleOwner.lifecycleScope.launch {
                        // deleteComment blocks until the server answers, so it runs on IO; on
                        // success the list is reloaded from the source.
                        val isDeleted = withContext(Dispatchers.IO) { commentsViewModel.deleteComment(postId, uid) }
                        if (isDeleted) {
                            // refresh() drops the loaded pages and loads again from the source, so
                            // the removed comment disappears without the list being patched
                            // locally.
                            pagingAdapter.refresh()
                            ToastUtils.showShort(getString(R.string.comment_deleted_successfully))
                        } else ToastUtils.showShort(getString(R.string.something_went_wrong))
                    }
                }
            })

        binding.recyclerView.adapter =
            pagingAdapter.withLoadStateFooter(CommunityPostsLoadStateAdapter { pagingAdapter.retry() })
        Log.d("postId", postId.toString())
        // Must run before observeLikeData, which reads commentsFromPost; if that is still null,
        // the safe call skips collection and the list stays empty.
        commentsViewModel.getCommentsFromPostFromDataSource(postId)
        observeLikeData()

        binding.sendButton.setOnClickListener {
            AnalyticsHelper.logEvent("post_comment_bottom_dialog_comment_send_button_clicked")
            Log.d("TAG", "onBindViewHolder: " + FirebaseUtils.getUserUid())
            val commentText = binding.commentEditText
            // Both a null and an empty uid count as signed out.
            if (!FirebaseUtils.getUserUid()
                    .isNullOrEmpty()
            ) {
                if (commentText.text.toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_enter_comment))
                } else {
                    // Copies the id into a local before launching, so the request uses the id as
                    // it was at click time.
                    val commentPostId = postId
                    val progressDialog = ProgressDialogUtil(requireContext())
                    progressDialog.setTitle("")
                    CoroutineScope(Dispatchers.Main).launch {
                        progressDialog.show()
                        val isCreated: Boolean = withContext(Dispatchers.IO) {
                            commentsViewModel.createComment(
                                commentPostId,
                                commentText.text.toString(),
                            )
                        }
                        // Toasts are shown by resource id: the user may have closed the sheet by
                        // the time the server answers.
                        if (isCreated) {
                            ToastUtils.showShort(R.string.comment_sent_successfully)
                            // The field is cleared only on success, so a failed send keeps the
                            // typed text for another try.
                            commentText.setText("")
                            pagingAdapter.refresh()
                            progressDialog.dismiss()
                        } else {
                            ToastUtils.showShort(R.string.something_went_wrong)
                            progressDialog.dismiss()
                        }
                    }
                }
            } else {
                // Commenting requires a signed-in user
                dialog?.dismiss()
                // The isVisible check avoids opening a second login sheet while one is already on
                // screen.
                if (isAdded && !loginBottomDialog.isVisible) loginBottomDialog.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "LoginBottomDialog"
                )

            }
        }
    }

    fun isShowing(): Boolean {
        // Returns false when the fragment has no dialog yet.
        return dialog?.isShowing ?: false
    }

    inner class ClickHandler {
        fun saveData(view: View) {

        }

        fun sendComment(view: View, editText: EditText) {

        }
    }


    private fun observeLikeData() {
        CoroutineScope(Dispatchers.IO).launch {
            // collectLatest cancels the previous submitData call when a new PagingData arrives, so
            // each new stream replaces the old one in the adapter.
            commentsViewModel.commentsFromPost?.collectLatest {
                pagingAdapter.submitData(it)
            }
        }

        pagingAdapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            val isLoading = loadStates.source.refresh is LoadState.Loading
            binding.isLoading = isLoading
            Log.i("TAG_PAGE", "observeLiveData: isLoading $isLoading ")
            // Empty means the source refresh ended without loading or error and the adapter holds
            // no items. For example, after the only comment is deleted the refresh ends NotLoading
            // with itemCount 0, so isEmpty becomes true. A refresh that fails with no items leaves
            // isEmpty false.
            val isListEmpty = loadStates.source.refresh is LoadState.NotLoading
                    && pagingAdapter.itemCount == 0
            Log.i("TAG_PAGE", "observeLiveData: isEmpty $isListEmpty ")
            binding.isEmpty = isListEmpty
        }
    }
}
