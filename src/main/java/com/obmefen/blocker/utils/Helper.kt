package com.obmefen.blocker.utils

import org.json.JSONObject

object Helper {

    /** The string under [key] in the JSON object [json], or "" when absent or unreadable. */
    fun getParticularValueFromJson(json: String, key: String): String =
        runCatching { JSONObject(json).optString(key) }.getOrDefault("")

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
