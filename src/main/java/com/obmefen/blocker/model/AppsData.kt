package com.obmefen.blocker.model

/** One installed app as AppPackageUtils lists it. */
data class AppsData(val packageName: String, val isSystemApp: Boolean, val appName: String)
