/*
 * Holds one block-list entry: what it targets, a blocking mode defaulting to ALWAYS, optional
 * window JSON and daily-limit usage counters.
 */
package com.obmefen.blocker.blocklist.data.database

data class BlockList(
    var appName: String,
    var appPackageName: String,
    var isApp: Boolean,
    var type: String,
    var id: String,
    var blockingType: String = "ALWAYS",
    var windowsJson: String? = null,
    var dailyLimitMins: Int = 0,
    var currentUsageTodayMs: Long = 0L,
    var lastResetDate: String? = null
)
