/*
 * Moves a ViewPager2 to a page in one of three ways, each ending in onComplete. The same index
 * only calls onComplete. A jump of more than one page switches instantly and fades alpha from 0.4
 * to 1. A one-page move scrolls smoothly while the transformer holds the from and to indices, and
 * those indices are set back to -1 after the duration.
 */
package com.obmefen.blocker.utils

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.obmefen.blocker.presenter.navigation.PremiumPageTransformer
import kotlin.math.abs

fun ViewPager2.setCurrentItemSmooth(
    index: Int,
    duration: Long = 300L,
    interpolator: TimeInterpolator = PathInterpolator(0.3f, 0f, 0.2f, 1f),
    viewPagerWidth: Int = if (width > 0) width else 1080,
    transformer: PremiumPageTransformer? = null,
    onComplete: (() -> Unit)? = null,
) {
    // Never re-run same index
    if (index == currentItem) {
        onComplete?.invoke()
        return
    }

    // Multi-page jump → instant switch, then fade in
    if (abs(index - currentItem) > 1) {
        transformer?.setJumpFromIndex(-1)
        transformer?.setJumpToIndex(-1)
        setCurrentItem(index, false)
        alpha = 0.4f

        animate()
            .alpha(1f)
            .setDuration(JUMP_FADE_MS)
            .withEndAction {
                restoreAlphaAndNotify(onComplete)
            }
            .start()

        return
    }

    // One-page smooth scroll
    transformer?.setJumpFromIndex(currentItem)
    transformer?.setJumpToIndex(index)

    // If the smooth scroll throws, the pager switches without animation, and a second failure is
    // ignored, so the delayed callback is still posted.
    try {
        setCurrentItem(index, true)
    } catch (_: Exception) {
        try {
            setCurrentItem(index, false)
        } catch (_: Exception) { /* no-op */ }
    }

    // duration only sets when the indices are cleared and onComplete runs; it is not passed to the
    // scroll.
    postDelayed(
        {
            clearJumpAndNotify(transformer, onComplete)
        },
        duration
    )
}

private fun ViewPager2.clearJumpAndNotify(
    transformer: PremiumPageTransformer?,
    onComplete: (() -> Unit)?,
) {
    transformer?.setJumpFromIndex(-1)
    transformer?.setJumpToIndex(-1)
    onComplete?.invoke()
}
private const val JUMP_FADE_MS = 140L

private fun ViewPager2.restoreAlphaAndNotify(onComplete: (() -> Unit)?) {
    alpha = 1f
    onComplete?.invoke()
}
