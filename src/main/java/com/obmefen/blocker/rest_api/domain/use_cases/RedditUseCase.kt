package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.repo.RedditRepo

/**
 * Whether a subreddit counts as NSFW, from the repo's cache or from a lookup.
 */
class RedditUseCase(private val redditRepo: RedditRepo) {

    fun cachedOver18(subreddit: String): Boolean? = redditRepo.cachedOver18(subreddit)

    suspend fun isSubredditOver18(subreddit: String): Boolean = redditRepo.isSubredditOver18(subreddit)
}
