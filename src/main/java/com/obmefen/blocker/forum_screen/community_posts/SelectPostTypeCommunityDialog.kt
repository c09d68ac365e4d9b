/*
 * Shows a bottom sheet where the user picks a community post type ("post" or "poll") and hands off
 * to a dialog that creates that kind of post. Picking a type without a stored user name opens the
 * user-details dialog instead. A post created successfully is stored in newPost and reported to
 * the listener from setOnDismissListener, which must be set before any post can be delivered.
 */
package com.obmefen.blocker.forum_screen.community_posts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.forum_screen.community_posts.dialog.CreateBlockPCommunityPostBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.dialog.UserDetailsExistsBottomDialog
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.blocking.sites.databinding.SelectPostTypeCommunityBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class SelectPostTypeCommunityDialog : BottomSheetDialogFragment() {
    /**
     * Stays null until the create dialog reports success, so handleDismiss does nothing when the
     * sheet is closed without a post.
     */
    var newPost: Post? = null
    private lateinit var binding: SelectPostTypeCommunityBinding
    /**
     * Lateinit, so calling handleDismiss with a non-null newPost before setOnDismissListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onDismissListener: OnAddItemsToCustomListDialogDismissListener

    /**
     * The same injected instance is reused across clicks, so the isVisible check in post keeps it
     * from being shown twice.
     */
    private val userDetailsExistsBottomDialog: UserDetailsExistsBottomDialog by inject(UserDetailsExistsBottomDialog::class.java)
    private var postDelivered = false

    /**
     * Runs from onDismiss, onDestroyView and onDestroy; postDelivered keeps one post from
     * reaching the listener more than once.
     */
    private fun handleDismiss() {
        if (postDelivered) return
        newPost?.let {
            postDelivered = true
            onDismissListener.onDismiss(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectPostTypeCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handleDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handleDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handleDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isVisible) return

        binding.postTypeButton.setOnClickListener {
            AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "select_post_type_community_dialog_image_post_clicked")

            post("post")
        }
        binding.pollTypeButton.setOnClickListener {
            AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "select_post_type_community_dialog_poll_post_clicked")

            post("poll")

        }

    }

    private fun post(type: String) {
        // Runs on the main thread because showing dialogs and using childFragmentManager require
        // it; the isAdded checks below cover the case where the sheet is detached by the time the
        // coroutine runs.
        CoroutineScope(Dispatchers.Main).launch {
            val userName = AppPreferenceUseCase.userName
            // An empty user name sends the user to the user-details dialog rather than letting
            // them create a post.
            if (userName.isNotEmpty()) {
                // A new create dialog is built on each click, with the chosen type string passed
                // through unchanged.
                val createPostDialog = CreateBlockPCommunityPostBottomDialog(type)
                if (isAdded && !createPostDialog.isVisible) {
                    createPostDialog.show(childFragmentManager, "createBlockPCommunityPostBottomDialog")
                    createPostDialog.setOnDismissListener(object : CreateBlockPCommunityPostBottomDialog.DialogListener {
                        override fun onDismiss(success: Boolean, createdPost: Post?) {
                            if (success) {
                                createdPost?.let {
                                    newPost = it
                                    // Reset so the new post is delivered even if an earlier post
                                    // already set the flag.
                                    postDelivered = false
                                    // The listener is called here once; later handleDismiss
                                    // calls skip the delivered post.
                                    handleDismiss()
                                    // Dismissing triggers onDismiss and then the destroy
                                    // callbacks, and each of their handleDismiss calls returns
                                    // early.
                                    dismiss()
                                }
                            }
                        }
                    })
                }
            } else {
                if (isAdded && !userDetailsExistsBottomDialog.isVisible) {
                    userDetailsExistsBottomDialog.show(childFragmentManager, "userDetailsExistsBottomDialog")
                }
            }
        }
    }

    /**
     * Returns false when the dialog has not been created yet or has already been released.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    /**
     * Receives the newly created post.
     */
    interface OnAddItemsToCustomListDialogDismissListener {
        fun onDismiss(post: Post)
    }

    fun setOnDismissListener(listener: OnAddItemsToCustomListDialogDismissListener) {
        this.onDismissListener = listener
    }
}
