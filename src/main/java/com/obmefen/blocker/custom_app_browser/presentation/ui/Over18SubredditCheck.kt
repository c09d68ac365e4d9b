package com.obmefen.blocker.custom_app_browser.presentation.ui

/**
 * Whether [subreddit] is blocked, as reported by the activity's browsed-URL check.
 */
internal suspend fun checkSubredditBlocked(
    activity: InAppBrowserActivity,
    subreddit: String,
): Boolean = activity.checkBrowsedUrl.isSubredditBlocked(subreddit)
