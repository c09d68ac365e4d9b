package com.obmefen.blocker.forum_screen

/** Relative times for forum posts and comments. */
object TimeUtils {
    /** "just now", "5 minutes ago", "3 hours ago", "2 days ago" … for a time in epoch milliseconds. */
    fun timeAgo(time: Long): String {
        val seconds = (System.currentTimeMillis() - time) / 1000
        fun ago(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
        return when {
            seconds < 60 -> "just now"
            seconds < 3600 -> ago(seconds / 60, "minute")
            seconds < 86400 -> ago(seconds / 3600, "hour")
            seconds < 2592000 -> ago(seconds / 86400, "day")
            seconds < 31536000 -> ago(seconds / 2592000, "month")
            else -> ago(seconds / 31536000, "year")
        }
    }
}
