package com.obmefen.blocker.utils

object Helper {

    interface OnPackageNameLauchableListener {
        fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?)
    }

    /** Opens the link in the browser or whichever app handles it. */
    fun openLink(context: android.content.Context, url: String) {
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        )
    }
}
