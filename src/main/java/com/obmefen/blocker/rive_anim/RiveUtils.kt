/*
 * Resizes views by driving their layout params from ValueAnimators, and measures the usable screen
 * height in dp. Each animation method builds an animator from the view's current size to a target.
 * Its update listener passes every animated value to a private helper, which writes it into the
 * view's layout params and assigns them back. Every call creates its own animator, and nothing
 * here tracks or cancels an animation that is already running. The screen-height method only reads
 * window metrics and logs its figures through Timber.
 */
package com.obmefen.blocker.rive_anim

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import timber.log.Timber.Forest.d as logDebug

object RiveUtils{

    /**
     * Grows or shrinks the view to its parent's current height. The cast throws if the parent is
     * null or is not a View. Both heights are read as currently laid out, so they are 0 before the
     * first layout pass.
     */
    fun expandViewHeightSmoothly(view: View) {
        val heightValues = intArrayOf(view.height, (view.parent as View).height)
        val animator = ValueAnimator.ofInt(*heightValues)

        // With a duration of 0 the animator reaches its end value as soon as it starts, so the
        // view takes the parent's height in one update.
        animator.duration = 0
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation -> onExpandHeightUpdate(view, animation) }
        animator.start()
    }
    /**
     * Assigning layoutParams back, rather than only changing the height field, makes the view
     * request a new layout so the change shows.
     */
    private fun onExpandHeightUpdate(view: View, animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }
    /**
     * Returns the window height minus the status and navigation bars in dp, truncated. For
     * example, 2400 px bounds with 96 px and 48 px insets at density 3.0 gives 2256 px, or 752 dp.
     */
    fun getUsableScreenHeightDp2(activity: Activity): Int {
        val wm      = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = activity.resources.displayMetrics
        val density = metrics.density
        val dpi     = metrics.densityDpi
        val sdk     = Build.VERSION.SDK_INT

        val usableDp: Int

        if (sdk >= Build.VERSION_CODES.R) {
            // --- API 30+ ---------------------------------------------------------------------
            val wmc         = wm.currentWindowMetrics
            val bounds      = wmc.bounds
            // Insets are taken ignoring visibility, so the bars are subtracted even while hidden
            // and the result does not change with immersive mode.
            val insets      = wmc.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val usablePx    = bounds.height() - insets.top - insets.bottom
            usableDp        = (usablePx / density).toInt()

            logDebug(
                """
            |=== API 30+ (currentWindowMetrics) ===
            |Device          : ${Build.MANUFACTURER} ${Build.MODEL}
            |Android version : ${Build.VERSION.RELEASE} (API $sdk)
            |Density         : $density (dpi=$dpi)
            |Full screen     : ${bounds.width()}×${bounds.height()} px
            |  → ${(bounds.height()/density).toInt()} dp
            |Status bar      : ${insets.top} px   (~${(insets.top/density).toInt()} dp)
            |Nav bar         : ${insets.bottom} px (~${(insets.bottom/density).toInt()} dp)
            |Usable area     : $usablePx px → **$usableDp dp**
            """
            )
        } else {
            // --- API 29 : fallback ----------------------------------------------------------
            val displayMetrics = activity.resources.displayMetrics

            // Barra stato
            val statusResId = activity.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the system dimension is not defined, and then that bar
            // counts as 0 px.
            val statusPx = if (statusResId > 0)
                activity.resources.getDimensionPixelSize(statusResId) else 0

            // Barra navigazione
            val navResId = activity.resources
                .getIdentifier("navigation_bar_height", "dimen", "android")
            // The navigation bar is subtracted only on devices without a permanent menu key.
            val navPx = if (navResId > 0 &&
                !ViewConfiguration.get(activity).hasPermanentMenuKey())
                activity.resources.getDimensionPixelSize(navResId) else 0

            val fullPx = displayMetrics.heightPixels
            val usablePx = fullPx - statusPx - navPx
            usableDp = (usablePx / density).toInt()

            logDebug(
                """
            |=== API 29 fallback ===
            |Device          : ${Build.MANUFACTURER} ${Build.MODEL}
            |Android version : ${Build.VERSION.RELEASE} (API $sdk)
            |Density         : $density (dpi=$dpi)
            |Full screen     : ${displayMetrics.widthPixels}×$fullPx px
            |  → ${(fullPx/density).toInt()} dp
            |Status bar      : $statusPx px   (~${(statusPx/density).toInt()} dp)
            |Nav bar         : $navPx px (~${(navPx/density).toInt()} dp)
            |Usable area     : $usablePx px → **$usableDp dp**
            """
            )
        }
        return usableDp
    }


    /**
     * Animates the height over duration milliseconds (600 by default) with ease in and out. A call
     * made while another animation is running starts a second animator on the same view.
     */
    fun smoothHeightChange(view: View, targetHeight: Int, duration: Long = 600L) {
        val initialHeight = view.height

        val animator = ValueAnimator.ofInt(initialHeight, targetHeight)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            onSmoothHeightUpdate(view, animation)
        }

        animator.start()
    }

    private fun onSmoothHeightUpdate(view: View, animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }
    /**
     * The set's duration and interpolator apply to both child animators, so width and height start
     * and finish together. The default duration of 0 makes the resize instant.
     */
    fun smoothResize(view: View, targetWidth: Int, targetHeight: Int,duration:Long = 0) {
        val initialWidth = view.width
        val initialHeight = view.height

        val animatorWidth = ValueAnimator.ofInt(initialWidth, targetWidth)
        val animatorHeight = ValueAnimator.ofInt(initialHeight, targetHeight)

        // Update width and height using the separate methods
        animatorWidth.addUpdateListener { animation ->
            onSmoothWidthUpdate(view, animation)
        }

        animatorHeight.addUpdateListener { animation ->
            onSmoothResizeHeightUpdate(view, animation)
        }

        // Start both animations in parallel
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorWidth, animatorHeight)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * The width and height listeners each assign the params back, so one resize frame requests
     * layout twice.
     */
    private fun onSmoothWidthUpdate(view: View, animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.width = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }

    private fun onSmoothResizeHeightUpdate(view: View, animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }


}
