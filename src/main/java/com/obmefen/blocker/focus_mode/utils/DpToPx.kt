package com.obmefen.blocker.focus_mode.utils

import android.content.Context

/** dp to pixels at the screen's density, truncated. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
