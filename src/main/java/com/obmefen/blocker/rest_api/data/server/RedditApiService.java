package com.obmefen.blocker.rest_api.data.server;

import com.obmefen.blocker.rest_api.data.model.RedditResponse;
import com.obmefen.blocker.rest_api.data.model.RedditSubredditResponse;

import unnamed.Continuation2;
import unnamed.GET;
import unnamed.Headers;
import unnamed.Path;

/**
 * REST API service interface for Reddit's public JSON API.
 * Every request sends a User-Agent header.
 */
public interface RedditApiService {
    
    /**
     * Gets up to 25 hot posts from a subreddit.
     * 
     * @param subredditName Subreddit name (without "r/" prefix)
     * @param continuation Continuation for coroutine
     * @return RedditResponse with subreddit posts data
     */
    @GET("r/{subreddit}/hot.json?limit=25")
    @Headers("User-Agent: android:com.blocking.sites:v1.0 (by BlockP app)")
    Object getSubredditHotPosts(
            @Path("subreddit") String subredditName,
            Continuation2<? super RedditResponse> continuation
    );
    
    /**
     * Gets subreddit information.
     * 
     * @param subredditName Subreddit name (without "r/" prefix)
     * @param continuation Continuation for coroutine
     * @return RedditSubredditResponse with subreddit info
     */
    @GET("r/{subreddit}/about.json")
    @Headers("User-Agent: android:com.blocking.sites:v1.0 (by BlockP app)")
    Object getSubredditInfo(@Path("subreddit") String subredditName, Continuation2<? super RedditSubredditResponse> continuation);
}
