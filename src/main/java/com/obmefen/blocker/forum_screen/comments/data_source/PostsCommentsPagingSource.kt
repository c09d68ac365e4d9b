/*
 * Loads comments for one post page by page from the community forum use case, with page numbers
 * starting at 1. Each load builds a CommentsModel from the page number, postId and the current
 * user's uid. Paging runs only forward, since prevKey is always null. A failure becomes
 * LoadResult.Error.
 */
package com.obmefen.blocker.forum_screen.comments.data_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.comments.model.CommentsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.forum_screen.comments.model.CommentModel
import org.koin.java.KoinJavaComponent

class PostsCommentsPagingSource(var postId: String) : PagingSource<Int, CommentModel>() {

    /**
     * The use case is resolved from Koin lazily, on first access through the getter below.
     */
    private val communityForumUseCaseLazy = KoinJavaComponent.inject<CommunityForumUseCase>(CommunityForumUseCase::class.java)
    private val communityForumUseCase: CommunityForumUseCase get() = communityForumUseCaseLazy.value

    // Does nothing with the given id.
    fun getPostId(postId: String) {
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CommentModel> {
        try {
            // A null key, as on the initial load, means page 1.
            val nextPage = params.key ?: 1
            val commentsModel = CommentsModel(nextPage, postId, FirebaseUtils.getUserUid())
            val comments = communityForumUseCase.getCommentsFromPost(commentsModel).comments
            return LoadResult.Page(
                data = comments,
                prevKey = null,
                nextKey = if (comments.isEmpty()) {
                    // An empty page ends paging; for example, if page 3 returns nothing, no page 4
                    // is requested.
                    null
                } else {
                    nextPage + 1
                }
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CommentModel>): Int? {
        // Because load never sets prevKey, the nextKey branch is used: a page loaded with key 2
        // has nextKey 3, so the refresh key is 2. The last page has no nextKey, so the result is
        // null and refresh starts at page 1.
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            if (anchorPage?.prevKey != null) {
                anchorPage.prevKey?.plus(1)
            } else if (anchorPage?.nextKey != null) {
                anchorPage.nextKey?.minus(1)
            } else {
                null
            }
        }
    }
}
