/*
 * Shows a full-screen bottom sheet where the user writes a comment on one post and sends it. The
 * post id and result listener come only through the primary constructor. onCreateDialog expands
 * the sheet when shown, and onViewCreated binds the layout to CommentsViewModel and wires the send
 * button to sendComment. sendComment runs createComment on the IO dispatcher behind a progress
 * dialog, reports the outcome to the listener, and closes the sheet only on success.
 */
package com.obmefen.blocker.forum_screen.comments.dialog

import com.obmefen.blocker.forum_screen.showToast

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.blocking.sites.R
import com.obmefen.blocker.forum_screen.comments.CommentsViewModel
import com.obmefen.blocker.forum_screen.comments.adapter.PostCommentsAdapter
import com.obmefen.blocker.forum_screen.community_posts.dialog.ProgressDialogUtil
import com.blocking.sites.databinding.PostCommentsFullScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostCommentsFullScreenBottomDialog(var postId:String,var onCommentedListener:OnCommentedListener) :
    BottomSheetDialogFragment() {

    // The system recreates a shown sheet with this constructor after a rotation or process
    // restore; the post and listener are not kept, so onCreate closes that copy.
    constructor() : this("", object : OnCommentedListener { override fun onCommented(isSuccess: Boolean) {} })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }


    /**
     * Created lazily on first access by viewModels(), scoped to this fragment.
     */
    private val commentsViewModel: CommentsViewModel by viewModels()
    private var pagingAdapter: PostCommentsAdapter? = null


    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PostCommentsFullScreenBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Open the sheet fully expanded as soon as it is shown
            setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog)
                        .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // If the frame is not found, the sheet simply keeps its default state.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
               }
            }
        } as BottomSheetDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PostCommentsFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding needs a lifecycle owner to observe LiveData in the layout; the view
        // lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel=commentsViewModel



        binding.sendButton.setOnClickListener {
            sendComment(it,binding.commentEditText)

        }

    }



    fun sendComment(view: View,editText: EditText) {
        // Only zero-length text is rejected; text of spaces, such as "  ", is still sent.
        if (editText.text.toString().isEmpty()){
            showToast(getString(R.string.please_enter_comment))
            return
        }
        // Captured before launching so a later change to postId cannot alter which post receives
        // this comment.
        val currentPostId = postId
        // requireContext throws if the fragment is not attached.
        var progressDialogUtil = ProgressDialogUtil(requireContext())
        progressDialogUtil.setTitle("")
        CoroutineScope(Dispatchers.Main).launch {
            progressDialogUtil.show()
            val isCommented = withContext(Dispatchers.IO) {
                commentsViewModel.createComment(currentPostId,editText.text.toString())

            }
            // Once the fragment is detached, getString and showToast need a context it no longer
            // has, so only the listener and progress dialog are handled.
            if (!isAdded) {
                onCommentedListener.onCommented(isCommented)
                progressDialogUtil.dismiss()
                return@launch
            }
            if(isCommented){
                onCommentedListener.onCommented(true)
                showToast(getString(R.string.comment_sent_successfully))
                editText.setText("")

                // The text is cleared and the sheet closed only on success; on failure the text
                // stays for another try.
                dialog?.dismiss()
              progressDialogUtil.dismiss()

            }
            else{
                onCommentedListener.onCommented(false)
                showToast(getString(R.string.something_went_wrong))

                progressDialogUtil.dismiss()

            }


        }
    }


    /**
     * Called once per send attempt with the result of createComment, even when the sheet was
     * closed meanwhile.
     */
    interface OnCommentedListener {

        fun onCommented(isSuccess: Boolean)

    }








}
