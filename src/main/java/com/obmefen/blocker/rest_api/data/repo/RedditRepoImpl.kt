/*
 * Decides whether a subreddit is adult-only by fetching its hot posts and checking what share of
 * them are flagged over18. Each successful verdict is cached in a thread-safe map keyed by the
 * cleaned name. isSubredditOver18 fills the cache, while cachedOver18 only reads it and gives null
 * for names never looked up successfully. Failed lookups return false and are not cached, so a
 * later call tries the network again.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.RedditResponse
import com.obmefen.blocker.rest_api.data.server.RedditApiService
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

class RedditRepoImpl(private val redditApiService: RedditApiService): RedditRepo {
    private val cache = ConcurrentHashMap<String, Boolean>()

    override suspend fun isSubredditOver18(subredditName: String): Boolean {
        // Empty input is answered with false, without a network call or a cache entry.
        if (subredditName.isEmpty()) return false
        
        val cleanName = cleanNameOf(subredditName)
        // On a cache hit the stored verdict is returned and no request is made.
        if (cache.containsKey(cleanName)) {
            return cache[cleanName] ?: false
        }

        return try {
            val response = redditApiService.getSubredditHotPosts(cleanName)
            val isNSFW = isMostlyNSFW(response)
            Timber.tag("RedditRepo").i("%s over18=%s", cleanName, isNSFW)

            cache[cleanName] = isNSFW
            isNSFW
        } catch (e: HttpException) {
            // Reading the error body can itself throw, in which case that exception's message is
            // logged instead.
            val body = try {
                e.response()?.errorBody()?.string()
            } catch (ignored: Exception) {
                ignored.message
            }
            Timber.tag("RedditRepo").w(e, "%s lookup failed: %s", cleanName, body)
            false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("RedditRepo").w(e, "%s lookup failed", cleanName)
            false
        }
    }

    override fun cachedOver18(subredditName: String): Boolean? {
        return cache[cleanNameOf(subredditName)]
    }

    private fun cleanNameOf(name: String): String {
        // Example: "r/Pics " becomes "Pics". The "r/" is removed case-insensitively wherever it
        // appears, but the case of the rest is kept, so "Pics" and "pics" are separate cache keys.
        return name.replace("r/", "", ignoreCase = true).trim()
    }

    // True when at least the given share of the hot posts is marked over 18
    private fun isMostlyNSFW(response: RedditResponse, threshold: Float = 0.7f): Boolean {
        val children = response.data.children
        // With no posts the result is false, which also avoids dividing by zero.
        if (children.isEmpty()) return false 
        
        val over18Count = children.count { it.data.over18 }
        val ratio = over18Count.toFloat() / children.size.toFloat()

        Timber.tag("RedditRepo").i("over18 posts: %d of %d", over18Count, children.size)
        Timber.tag("RedditRepo").i("ratio %.2f, threshold %.2f", ratio, threshold)

        // Example: 7 flagged posts out of 10 gives 0.7, which meets the default threshold, so the
        // result is true; 6 out of 10 gives false.
        return ratio >= threshold
    }
}
