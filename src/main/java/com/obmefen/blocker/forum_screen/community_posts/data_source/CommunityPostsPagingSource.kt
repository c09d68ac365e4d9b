/*
 * Feeds the forum post list to Android Paging, keyed by page number starting at 1. Each load
 * fetches one page of posts for the current user's uid. Page 1 first fetches pinned posts, flags
 * them isPinned and places them ahead of the regular posts. Any exception is returned as
 * LoadResult.Error.
 */
package com.obmefen.blocker.forum_screen.community_posts.data_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase

class CommunityPostsPagingSource(private val communityForumUseCase: CommunityForumUseCase) :
    PagingSource<Int, Post>() {

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        // The refresh key is the page holding the anchor: nextKey minus 1, else prevKey plus 1, so
        // nextKey 4 gives 3. Because load always sets prevKey to null, a last page (nextKey null)
        // yields null, and the refresh restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, Post> {
        return try {

            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            //Level -1 Pinned Post
            var pinnedPosts = mutableListOf<Post>()
            // Pinned posts are fetched only for page 1, so they appear once, at the top of the
            // list.
            if (nextPageNumber == 1) {
                val isAdminRequest = FirebaseUtils.getUserUid()
                val pinnedPostRequest = CommunityModel(0, isAdminRequest.toString(), "false")
                val response = communityForumUseCase.getPinnedPosts(pinnedPostRequest)
                response.pinnedPost.forEach { post ->
                    post.isPinned = true
                }

                pinnedPosts = response.pinnedPost.toMutableList()
            }

            //Level -2 All Posts
            val request = FirebaseUtils.getUserUid()
            val model =
                CommunityModel(page = nextPageNumber, uid = request.toString(), isPoll = "true")
            val response = communityForumUseCase.getAllCommunityPosts(model)

            var posts = mutableListOf<Post>()
            if (nextPageNumber == 1) {
                posts.addAll(pinnedPosts)
                posts.addAll(response.allposts)
            } else {
                posts.addAll(response.allposts)
            }

            // Paging ends when the regular posts come back empty, and pinned posts do not count
            // toward that check; prevKey null means no pages load backward.
            return LoadResult.Page(
                data = posts,
                prevKey = null,
                nextKey = if (response.allposts.isEmpty()) null else nextPageNumber.plus(1)
            )
        } catch (e: Exception) {
            e.message

            LoadResult.Error(e)
        }
    }

}
