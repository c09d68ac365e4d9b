package com.obmefen.blocker.utils

/** The YouTube apps whose Shorts, search and words the service watches. */
object BlockYouTubeShortsHelper {
    fun getYoutubePackagesList(): List<String> = listOf(
        "com.google.android.youtube",
        "app.rvx.android.youtube",
    )
}
