/*
 * Stores screen-time rules with minute limits, adds usage to one app in milliseconds, and clears
 * all usage tagged with a date string.
 */
package com.obmefen.blocker.blocklist.blocking_options.screen_time

interface ScreenTimeRepo {
    suspend fun incrementUsage(packageName: String, incrementMs: Long)
    suspend fun resetAllUsage(todayDate: String)
    suspend fun saveScreenTimeRule(packageName: String, id: String, limitMins: Int): Boolean
}
