/*
 * Picks a short or a tall value for a margin, a height or a text size by comparing the usable
 * screen height in dp with a threshold, then applies that value to a view. Each setter calls
 * getUsableScreenHeightDp on its own and converts dp to px with the display density where needed.
 * On tall screens, height changes go through smoothHeightChange. That function keeps the running
 * ValueAnimator in a view tag, so a newer call cancels the older animation.
 */
package com.obmefen.blocker.rive_anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blocking.sites.R

/**
 * Sets the margin first and then the height, on two separate views, using one threshold for both.
 */
fun applyAdaptiveScreenLayout(
    activity: Activity,
    marginView: View,
    heightView: View,
    shortMarginDp: Int = 100,
    tallMarginDp: Int  = 140,
    shortHeightDp: Int = 450,
    tallHeightDp: Int  = 550,
    thresholdDp: Int = 760,
) {
    setAdaptiveBottomMargin(activity, marginView, shortMarginDp, tallMarginDp, thresholdDp = thresholdDp)
    setAdaptiveHeight(activity, heightView, shortHeightDp, tallHeightDp, thresholdDp = thresholdDp)
}
fun getUsableScreenHeightDp(context: Context): Int {

    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val density: Float
    val usableHeightPx: Float

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = wm.currentWindowMetrics
        val fullBounds = metrics.bounds
        val insets = metrics
            .windowInsets
            .getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.systemBars()
            )
        usableHeightPx = (
                fullBounds.height()
                        - insets.top
                        - insets.bottom
                ).toFloat()
        density = context.resources.displayMetrics.density
    } else {
        @Suppress("DEPRECATION")
        val display = wm.defaultDisplay
        val realSize = Point().apply { display?.getRealSize(this) }
        // Below API 30 the context must be an Activity or this cast throws. If the decor view has
        // no root insets yet, top and bottom fall back to 0 and the full real height is used.
        val activity = context as Activity

        val rootInsetsCompat = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val systemBarsInsets = rootInsetsCompat?.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = systemBarsInsets?.top ?: 0
        val bottom = systemBarsInsets?.bottom ?: 0
        usableHeightPx = (realSize.y - top - bottom).toFloat()
        density = context.resources.displayMetrics.density
    }

    return (usableHeightPx / density).toInt()
}


fun setAdaptiveBottomMargin(
    context: Context,
    view: View,
    shortMarginDp: Int = 0,
    tallMarginDp: Int = 0,
    thresholdDp: Int = 760,
) {
    val usableHeightDp = getUsableScreenHeightDp(context)
    // The comparison is strict, so a usable height of exactly 760 dp with the default threshold
    // still picks the short value.
    val bottomMarginDp = if (usableHeightDp > thresholdDp) tallMarginDp else shortMarginDp

    val density = context.resources.displayMetrics.density
    val bottomMarginPx = (bottomMarginDp * density).toInt()

    // Views whose params are not MarginLayoutParams are left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        params.bottomMargin = bottomMarginPx
        view.layoutParams = params
        view.requestLayout()
    }
}
fun setAdaptiveHeight(
    context: Context,
    view: View,
    shortHeightDp: Int = 450,
    tallHeightDp: Int = 550,
    thresholdDp: Int = 760,
    duration: Long = 600L
) {
    val usableHeightDp = getUsableScreenHeightDp(context)
    val targetHeightDp = if (usableHeightDp > thresholdDp) tallHeightDp else shortHeightDp
    val targetHeightPx = (targetHeightDp * context.resources.displayMetrics.density).toInt()

    // Only the tall case animates, with the duration capped at 400 ms, so the 600 ms default
    // becomes 400. The short case sets the height at once; for example, 450 dp at density 3.0
    // becomes 1350 px.
    if (usableHeightDp > thresholdDp) {
        smoothHeightChange(view, targetHeightPx, duration = duration.coerceAtMost(400))
    } else {
        val params = view.layoutParams
        params.height = targetHeightPx
        view.requestLayout()
    }
}


fun setAdaptiveTextSize(
    context: Context,
    view: TextView,
    smallSp: Float = 18f,
    largeSp: Float = 20f,
    thresholdDp: Int = 760
) {
    val usableHeightDp = getUsableScreenHeightDp(context)
    val finalTextSize = if (usableHeightDp > thresholdDp) largeSp else smallSp
    // The textSize setter takes sp, so the chosen values are applied as sp.
    view.textSize = finalTextSize
}

/**
 * This resource id serves only as the tag key under which a view's running height animator is
 * stored.
 */
private val ANIMATOR_TAG = R.id.BOTTOM_CENTER

fun smoothHeightChange(view: View, targetHeight: Int, duration: Long = 600L) {
    // A view already at the target returns here and any running animator is left alone. Otherwise
    // the previous animator is cancelled before the new one is stored, because cancel also fires
    // its onAnimationEnd, which clears the tag and would erase the new reference if it ran after
    // setTag.
    if (view.height == targetHeight) return
    (view.getTag(ANIMATOR_TAG) as? ValueAnimator)?.cancel()

    val animator = ValueAnimator.ofInt(view.height, targetHeight).apply {
        this.duration = duration
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animation ->
            onSmoothHeightUpdate(view, animation)
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.setTag(ANIMATOR_TAG, null)
            }
        })
    }
    view.setTag(ANIMATOR_TAG, animator)
    animator.start()
}

/**
 * Assigning the params back makes the view request a new layout for each animated height.
 */
private fun onSmoothHeightUpdate(view: View, animator: ValueAnimator) {
    view.layoutParams = view.layoutParams.apply {
        height = animator.animatedValue as Int
    }
}
