package com.obmefen.blocker.tutorial

import android.content.Context
import android.widget.Toast

import com.blocking.sites.R

/**
 * Toast при отсутствии AI модели.
 * Toast when AI model is unavailable.
 */
fun showInternetConnectionToast(context: Context) {
    // Toast needs the main thread, so callers running on another dispatcher switch to
    // Dispatchers.Main first.
    Toast.makeText(
        context,
        R.string.base_screen_check_internet_connection_text,
        Toast.LENGTH_SHORT
    ).show()
}
