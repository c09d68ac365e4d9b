package com.obmefen.blocker.utils

import org.json.JSONObject

object Helper {

    /** The string under [key] in the JSON object [json], or "" when absent or unreadable. */
    fun getParticularValueFromJson(json: String, key: String): String =
        runCatching { JSONObject(json).optString(key) }.getOrDefault("")

    interface OnPackageNameLauchableListener {
        fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?)
    }

    /** True while this app runs [serviceClass] as a foreground service. */
    @Suppress("DEPRECATION")
    fun isServiceRunningInForeground(context: android.content.Context, serviceClass: Class<*>): Boolean =
        (context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager)
            .getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClass.name && it.foreground }
}
