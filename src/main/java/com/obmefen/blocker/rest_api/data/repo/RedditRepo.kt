package com.obmefen.blocker.rest_api.data.repo

/**
 * NSFW-subreddit check; implemented by RedditRepoImpl.
 */
interface RedditRepo {
    suspend fun isSubredditOver18(subredditName: String): Boolean
    fun cachedOver18(subredditName: String): Boolean?
}
