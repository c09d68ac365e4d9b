/*
 * Backs a post's comment screen. Creating and deleting comments block the calling thread until the
 * use case replies, then return its Boolean result. Comments are read as a paged flow, which must
 * be built by getCommentsFromPostFromDataSource before commentsFromPost is collected. View counts
 * are sent on a separate IO coroutine that nobody waits for. The forum use case is resolved
 * through Koin and shared by all these calls.
 */
package com.obmefen.blocker.forum_screen.comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.usecases.CommunityForumUseCase
import com.obmefen.blocker.forum_screen.comments.data_source.PostsCommentsPagingSource
import com.obmefen.blocker.forum_screen.comments.model.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent.inject

class CommentsViewModel : ViewModel() {
    internal val communityForumUseCase: CommunityForumUseCase by inject(CommunityForumUseCase::class.java)
    val showProgress = MutableLiveData(false)

    fun createComment(
        postId: String,
        commentTitle: String
    ): Boolean = runBlocking {
        val userUid = FirebaseUtils.getUserUid()
        val userName = AppPreferenceUseCase.userName
        // With no signed-in user uid, nothing is sent and false is returned.
        userUid?.let {
            val commentCreateModel =
                CommentCreateModel(
                    uid = userUid,
                    post_id = postId,
                    title = commentTitle,
                    username = userName
                )
            val result = communityForumUseCase.createComment(commentCreateModel)
            return@runBlocking result
        }
        return@runBlocking false
    }

    fun deleteComment(
        id: String,
        uid: String
    ): Boolean = runBlocking {

        val commentDeleteModel =
            CommunityDeletePostModel(
                id = id,
                uid = uid
            )
        communityForumUseCase.deleteComment(commentDeleteModel)
    }

    /**
     * Stays null until getCommentsFromPostFromDataSource runs, and each call replaces it with a
     * new pager for the given post.
     */
    var commentsFromPost: Flow<PagingData<Comment>>? = null

    fun getCommentsFromPostFromDataSource(postId: String) {
        // Each page asks for 20 comments. cachedIn keeps loaded pages in viewModelScope, so a new
        // collector gets them without reloading while the view model lives.
        commentsFromPost = Pager(
            PagingConfig(
                pageSize = 20
            )
        ) {
            PostsCommentsPagingSource(postId)
        }.flow.cachedIn(viewModelScope)


    }

    fun incrementViewCount(postId: String) {
        // This scope is not tied to the view model, so the request keeps running after the view
        // model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()
            PinnedPostModel(
                post_id = postId,
                uid = userUid
            ).let {
                communityForumUseCase.incrementViewCount(it)
            }
        }
    }


}
