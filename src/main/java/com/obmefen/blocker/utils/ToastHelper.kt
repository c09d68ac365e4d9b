/*
 * Shows Material snackbars and toasts styled with the app's colors and font. showSnackBarMessage
 * builds a snackbar, recolors its message and action text, adds an optional action, then applies a
 * gradient background and text styling before showing it. It returns the snackbar so the caller
 * can dismiss it later. showToast keeps the last toast in currentToast and cancels it first, so
 * one instance never stacks its own toasts. The companion holds a shared instance and a
 * short-toast helper that takes its Context from Koin.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.blocking.sites.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class ToastHelper {

    /**
     * Only toasts from showToast are held here; showShort toasts are never stored or cancelled.
     */
    private var currentToast: Toast? = null

    fun showSnackBarMessage(
        view: View,
        message: String,
        actionText: String = "",
        duration: Int = Snackbar.LENGTH_LONG,
        maxLines: Int = 1,
        action: (() -> Unit)? = null
    ): Snackbar {
        val snackbar = Snackbar.make(view, message, duration)
        val txtColor = view.context.getColor(R.color.blocker_title_text_color)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
            .messageView
            .setTextColor(txtColor)

        val actionTextColor = view.context.getColor(R.color.blocker_title_text_color)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
            .actionView
            .setTextColor(actionTextColor)

        // The action is added only when actionText has non-whitespace characters, so with the
        // default "" the action lambda is never attached.
        val snackbarLayout = snackbar.view.apply {
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
            if (!actionText.isNullOrBlank()) {
                snackbar.setAction(actionText) {
                    onSnackBarAction(
                        action,
                        snackbar,
                        it
                    )
                }
            }
        }

        snackbarLayout.apply {
            background = view.context.getDrawable(R.drawable.bg_snack_bar_linear_gradient)
            // The tint is cleared because a tint list would recolor the gradient drawable set just
            // above.
            backgroundTintList = null

            findViewById<TextView>(R.id.snackbar_text).apply {
                this?.textSize = 14f
                this?.typeface = ResourcesCompat.getFont(context, R.font.blocker_medium)
                this?.setTextColor(view.context.getColor(R.color.blocker_title_text_color))

                // The maxLines argument sets the minimum line count; at most 5 lines are shown
                this?.minLines = maxLines
                this?.maxLines = 5
                this?.ellipsize = TextUtils.TruncateAt.END
            }

            findViewById<TextView>(R.id.snackbar_action).apply {
                this?.textSize = 14f
                this?.typeface = ResourcesCompat.getFont(context, R.font.blocker_medium)
                this?.setTextColor(view.context.getColor(R.color.blocker_title_text_color))
                this?.isAllCaps = false
            }
        }

        snackbar.show()
        // The snackbar is already showing when returned; callers can keep it to dismiss or restyle
        // it.
        return snackbar
    }

    private fun onSnackBarAction(
        action: (() -> Unit)?,
        snackbar: Snackbar,
        view: View
    ) {
        // A non-null action runs and leaves the snackbar open; only a null action makes the tap
        // dismiss it.
        action?.invoke() ?: snackbar.dismiss()
    }


    fun showToast(context: Context, message: String) {
        // Cancelling first drops a toast still on screen, so rapid calls show only the newest
        // message.
        currentToast?.cancel()
        currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG).also {
            it?.show()
        }
    }

    companion object {
        /**
         * Callers that share this instance also share currentToast, so their toasts cancel each
         * other.
         */
        val instance = ToastHelper()

        /** A short toast of a string resource, shown with the application context from Koin. */
        fun showShort(resId: Int) {
            val context: Context = org.koin.java.KoinJavaComponent.get(Context::class.java)
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }
    }
}
