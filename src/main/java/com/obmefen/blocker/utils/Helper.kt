package com.obmefen.blocker.utils

import org.json.JSONObject

object Helper {

    /** The string under [key] in the JSON object [json], or "" when absent or unreadable. */
    fun getParticularValueFromJson(json: String, key: String): String =
        runCatching { JSONObject(json).optString(key) }.getOrDefault("")

    interface OnPackageNameLauchableListener {
        fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?)
    }
}
