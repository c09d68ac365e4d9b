/*
 * Shows one custom-styled Snackbar at a time. show inflates a layout, fills its image, message and
 * action views, puts that layout inside the Snackbar in place of the default content, sets the
 * bottom margin and records the bar in currentSnackbar. long and short are presets that call show.
 * Each new show first dismisses the bar still tracked in currentSnackbar. The dismiss callback and
 * dismiss() then clear that shared reference.
 */
package com.obmefen.blocker.blocker_toast

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blocking.sites.R
import com.obmefen.blocker.focus_mode.utils.dpToPx
import com.google.android.material.snackbar.Snackbar

/**
 * Styled Snackbar: custom view layout (R.layout.custom_blocker_toast)
 * with a linear gradient background drawable.
 */
object BlockerToast {
    /**
     * The last shown bar, shared by every call because this is a singleton object; it becomes null
     * once that bar is dismissed.
     */
    private var currentSnackbar: Snackbar? = null

    fun long(messageView: View, message: String) {
        show(messageView, message, duration = Snackbar.LENGTH_LONG, msgMaxLines = 2)
    }

    fun short(messageView: View, message: String, actionText: String = "OK") {
        // Gives a 30 dp bottom margin and at most two message lines, with actionText as the action
        // label; no image appears because addBlur is false.
        show(messageView, message, actionText, R.drawable.option_rigth_mark_icon, false, Snackbar.LENGTH_SHORT, 30, 2)
    }

    fun show(
        messageView: View,
        message: String = "",
        actionString: String = "",
        actionIconId: Int = R.drawable.option_rigth_mark_icon,
        addBlur: Boolean = false,
        duration: Int = Snackbar.LENGTH_LONG,
        bottomMargin: Int = 32,
        msgMaxLines: Int = 1
    ) {
        // Dismiss any existing snackbar
        currentSnackbar?.dismiss()
        
        val context = messageView.context
        val inflater = LayoutInflater.from(context)
        
        // Inflate custom layout
        val customView = inflater.inflate(R.layout.custom_blocker_toast, null)
        
        // Setup image (only shown when addBlur is set)
        val imageView = customView.findViewById<ImageView>(R.id.toast_image)
        if (addBlur) {
            imageView.setImageResource(actionIconId)
        }
        // actionIconId only matters when addBlur is true; otherwise the image view is removed from
        // layout.
        imageView.visibility = if (addBlur) View.VISIBLE else View.GONE
        
        // Setup message
        val textView = customView.findViewById<TextView>(R.id.toast_text)
        // An empty message hides the text view, so show(view) with all defaults shows neither text
        // nor action.
        textView.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        textView.text = message
        textView.textSize = 18f
        textView.setTextColor(Color.WHITE)
        textView.maxLines = msgMaxLines
        textView.ellipsize = TextUtils.TruncateAt.END
        
        // Setup action text
        val actionTextView = customView.findViewById<TextView>(R.id.toast_action)
        actionTextView.visibility = if (actionString.isNotEmpty()) View.VISIBLE else View.GONE
        actionTextView.text = actionString
        actionTextView.textSize = 16f
        actionTextView.setTextColor(Color.WHITE)
        // Gradient background
        customView.background = context.getDrawable(R.drawable.bg_snack_bar_linear_gradient)
        customView.backgroundTintList = null  // Remove default tint
        
        // Create Snackbar
        val snackbar = Snackbar.make(messageView, "", duration)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        
        // Clear existing views and add custom layout
        snackbarLayout.removeAllViews()
        // removeAllViews and zero padding drop the Snackbar's own text and button, so customView
        // fills the bar edge to edge.
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView)
        
        // Set margins
        val params = snackbarLayout.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            // bottomMargin is given in dp and converted to pixels, so the default 32 becomes 32
            // dp; the margin is set only when the bar sits in a CoordinatorLayout.
            params.bottomMargin = dpToPx(bottomMargin, context)
        }
        if (params is CoordinatorLayout.LayoutParams) {
            snackbarLayout.layoutParams = params
        }
        
        // Set dismiss action
        actionTextView.setOnClickListener { snackbar.dismiss() }
        
        // Track current and show
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // The identity check matters because a newer show may already have replaced
                // currentSnackbar before the old bar finishes dismissing; clearing it then would
                // drop the newer bar.
                if (currentSnackbar === transientBottomBar) currentSnackbar = null
            }
        })
        // Stored before show() so that dismiss() or the next show can reach this bar.
        currentSnackbar = snackbar
        snackbar.show()
    }

    fun dismiss() {
        // Clears the reference at once instead of waiting for the callback.
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }
}
