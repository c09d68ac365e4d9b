package com.obmefen.blocker.forum_screen.community_posts.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal "please wait" dialog: a spinner and a title. */
class ProgressDialogUtil(context: Context) {
    private val titleView = TextView(context).apply { setPadding(32, 0, 0, 0) }
    private val dialog = Dialog(context).apply {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(titleView)
        })
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
