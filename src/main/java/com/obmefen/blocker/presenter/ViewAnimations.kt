package com.obmefen.blocker.presenter

import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator

/** Shows the view by fading it in from transparent, easing out over the system's medium duration. */
fun View.fadeInSmooth(context: Context) {
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        .setInterpolator(DecelerateInterpolator())
        .start()
}
