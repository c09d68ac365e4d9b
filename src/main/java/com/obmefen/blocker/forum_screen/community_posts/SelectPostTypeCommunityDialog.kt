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
import com.google.android.material.bottomsheet.d_2

import gc.b_2
import gc.f_2

import rg.a_2

import t3.c3_2

import xe.i_2
import xe.j0_2
import xe.x0_2

class SelectPostTypeCommunityDialog : d_2() {
    var newPost: Post? = null
    private lateinit var binding: c3_2
    /**
     * setOnDismissListener must be called before a post is created, or this lateinit throws.
     */
    private lateinit var onDismissListener: OnAddItemsToCustomListDialogDismissListener

    private val userDetailsExistsBottomDialog: UserDetailsExistsBottomDialog by a_2.g()

    /**
     * Runs from onDismiss, onDestroyView and onDestroy, and newPost is never cleared, so one post
     * can reach the listener several times.
     */
    private fun handleDismiss() {
        newPost?.let {
            onDismissListener.onDismiss(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = c3_2.c(inflater, container, false)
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

        binding.c.setOnClickListener {
            f_2.a_2.a(b_2.x, "select_post_type_community_dialog_image_post_clicked")

            post("post")
        }
        binding.b.setOnClickListener {
            f_2.a_2.a(b_2.x, "select_post_type_community_dialog_poll_post_clicked")

            post("poll")

        }

    }

    private fun post(type: String) {
        i_2.d(j0_2.a(x0_2.b()), block = {
            val userName = AppPreferenceUseCase.getUserName()
            if (userName.isNotEmpty()) {
                val createPostDialog = CreateBlockPCommunityPostBottomDialog(type)
                // The block may run after this fragment detached; childFragmentManager throws when
                // not added.
                if (isAdded && !createPostDialog.isVisible) {
                    createPostDialog.show(childFragmentManager, "createBlockPCommunityPostBottomDialog")
                    createPostDialog.setOnDismissListener(object : CreateBlockPCommunityPostBottomDialog.DialogListener {
                        override fun onDismiss(success: Boolean, createdPost: Post?) {
                            // A failed or null result leaves this dialog open and newPost
                            // unchanged.
                            if (success) {
                                createdPost?.let {
                                    newPost = it
                                    // The listener is called here directly, and dismiss() then
                                    // reaches handleDismiss with the same post.
                                    onDismissListener.onDismiss(newPost!!)
                                    dismiss()
                                }
                            }
                        }
                    })
                }
            } else {
                // This instance is shared, so the visibility check stops a second show.
                if (isAdded && !userDetailsExistsBottomDialog.isVisible) {
                    userDetailsExistsBottomDialog.show(childFragmentManager, "userDetailsExistsBottomDialog")
                }
            }
        })
    }

    fun isShowing(): Boolean {
        // False until the dialog exists.
        return dialog?.isShowing ?: false
    }

    interface OnAddItemsToCustomListDialogDismissListener {
        fun onDismiss(post: Post)
    }

    fun setOnDismissListener(listener: OnAddItemsToCustomListDialogDismissListener) {
        this.onDismissListener = listener
    }
}
