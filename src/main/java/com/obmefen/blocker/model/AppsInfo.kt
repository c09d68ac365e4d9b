/*
 * Describes one listed item with its icon, name, type, blocking settings and today's usage.
 * @JvmOverloads lets Java callers leave out the trailing defaulted fields, and only appPackageName
 * can be reassigned.
 */
package com.obmefen.blocker.model

import android.graphics.drawable.Drawable

data class AppsInfo @JvmOverloads constructor(
    val appIcon: Drawable?,
    val appName: String,
    var appPackageName: String,
    val isApp: Boolean,
    val type: String,
    val id: String,
    val isDeleting: Boolean = false,
    val blockingType: String? = null,
    val windowsJson: String? = null,
    val dailyLimitMins: Int = 0,
    val currentUsageTodayMs: Long = 0L
)
