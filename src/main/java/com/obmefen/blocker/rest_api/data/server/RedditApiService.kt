package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.rest_api.data.model.RedditResponse
import com.obmefen.blocker.rest_api.data.model.RedditSubredditResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * REST API service interface for Reddit's public JSON API.
 * Every request sends a User-Agent header.
 */
interface RedditApiService {

    /**
     * Gets up to 25 hot posts from a subreddit.
     *
     * @param subredditName Subreddit name (without "r/" prefix)
     * @return RedditResponse with subreddit posts data
     */
    @GET("r/{subreddit}/hot.json?limit=25")
    @Headers("User-Agent: android:com.blocking.sites:v1.0 (by BlockP app)")
    suspend fun getSubredditHotPosts(@Path("subreddit") subredditName: String): RedditResponse

    /**
     * Gets subreddit information.
     *
     * @param subredditName Subreddit name (without "r/" prefix)
     * @return RedditSubredditResponse with subreddit info
     */
    @GET("r/{subreddit}/about.json")
    @Headers("User-Agent: android:com.blocking.sites:v1.0 (by BlockP app)")
    suspend fun getSubredditInfo(@Path("subreddit") subredditName: String): RedditSubredditResponse
}
