/*
 * Builds a horizontal row of four equal-width icon buttons whose clicks call replaceable callback
 * properties, so the owner can assign onBack and the others after construction. updateHistory
 * enables and dims back and forward. The init block calls it with both false, so those two buttons
 * start disabled until the owner reports page history.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.Context
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import com.blocking.sites.R

/**
 * The in-app browser's bottom bar: back, forward, reload and close. Back and forward are enabled
 * only while the page history allows them.
 */
class CustomBrowserToolbar(context: Context) : LinearLayout(context) {
    var onBack: () -> Unit = {}
    var onForward: () -> Unit = {}
    var onReload: () -> Unit = {}
    var onClose: () -> Unit = {}

    /**
     * Property initializers run in declaration order and each button() call adds its view at once,
     * so this order is the left-to-right order. Each click reads the callback property when it
     * fires, so reassigning one later still takes effect.
     */
    val back = button(R.drawable.custom_browser_back) { onBack() }
    val forward = button(R.drawable.custom_browser_forward) { onForward() }
    val reload = button(R.drawable.custom_browser_reload) { onReload() }
    val close = button(R.drawable.close_icon) { onClose() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        updateHistory(canGoBack = false, canGoForward = false)
    }

    /**
     * Each button gets width 0 with weight 1, so the four split the row equally. Background colour
     * 0 is fully transparent.
     */
    private fun button(icon: Int, onClick: () -> Unit) = ImageButton(context).also {
        it.setImageResource(icon)
        it.setBackgroundColor(0)
        it.setOnClickListener { onClick() }
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun updateHistory(canGoBack: Boolean, canGoForward: Boolean) {
        back.isEnabled = canGoBack
        back.alpha = if (canGoBack) 1f else 0.4f
        forward.isEnabled = canGoForward
        forward.alpha = if (canGoForward) 1f else 0.4f
    }
}
