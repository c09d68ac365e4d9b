/*
 * Exposes the community forum operations (posts, polls, tags, likes, comments, reports, pins, user
 * names, profile images, admin checks) as one facade over CommunityAPIRepo. Each request model is
 * passed through unchanged and the repository's result is returned as is. Most suspend methods
 * wrap the repository call in withContext(Dispatchers.IO), so that work starts on the IO pool
 * whichever dispatcher the caller uses. The comment create/like/dislike/delete, post delete,
 * view-count, report and has-posted methods call the repository directly in the caller's context.
 * The only state is the repository reference, so the calls need no particular order.
 */
package com.obmefen.blocker.forum_screen.community_posts.usecases

import com.obmefen.blocker.forum_screen.comments.model.CommentModel
import com.obmefen.blocker.forum_screen.comments.model.CommentsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.AdminModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityCommentReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityPostReportModel
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.PinnedPostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PollBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.forum_screen.community_posts.model.UserPostedModel
import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel
import com.obmefen.blocker.forum_screen.community_posts.repo.CommunityAPIRepo
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import java.util.ArrayList

/**
 * Every method delegates to the injected repository, so whatever it returns or throws for failed
 * or empty results reaches the caller unchanged.
 */
class CommunityForumUseCase(
    private val communityAPIRepo: CommunityAPIRepo
) {

    suspend fun getAllCommunityPosts(model: CommunityModel): PostsModelResponse {
        // withContext suspends the caller until the block finishes and returns the block's last
        // expression, here the repository result. An exception from the repository propagates to
        // the caller. If the caller is cancelled meanwhile, a CancellationException is thrown
        // instead of the result being returned.
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getAllCommunityPosts(model)
        }
    }

    /**
     * The return type is the explicitly imported java.util.ArrayList rather than a read-only List,
     * so callers get the repository's mutable list object itself; withContext does not copy it.
     */
    suspend fun getALLTags(): ArrayList<String> {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getALLTags()
        }
    }

    suspend fun createPost(model: PostBodyModel): CloudFunctionResponseWithCreatePost {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.createPost(model)
        }
    }

    suspend fun createPollPost(model: PollBodyModel): CloudFunctionResponseWithCreatePost {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.createPollPost(model)
        }

    }

    /**
     * The Boolean comes straight from the repository, and this layer adds no retry or fallback
     * when it is false.
     */
    suspend fun votePollPost(model: VotePollBodyModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.votePollPost(model)
        }

    }


    /**
     * This method is not suspend and is not wrapped in withContext. The Flow is cold, so nothing
     * runs until it is collected, and no flowOn is added here, so the collector's context applies
     * unless the repository's flow changes it.
     */
    fun getCommunityPostsFromDataSource(): Flow<List<PostsModel>> {
        return communityAPIRepo.getCommunityPostsFromDataSource()
    }


    suspend fun setUserName(model: LikeModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.setUserName(model)
        }
    }

    suspend fun getUserName(model: LikeModel): String {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getUserName(model)

        }

    }


    suspend fun isUserNameExistsOrNot(model: LikeModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.isUserNameExistsOrNot(model)
        }

    }

    suspend fun addProfileImage(model: ProfileImageModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.addProfileImage(model)

        }

    }


    suspend fun getProfileImage(model: ProfileImageModel): String {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getProfileImage(model)
        }

    }


    suspend fun likeCommunityPost(model: LikeModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.likeCommunityPost(model)
        }
    }

    suspend fun disLikeCommunityPost(model: LikeModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.disLikeCommunityPost(model)
        }

    }

    suspend fun getCommentsFromPost(model: CommentsModel): CommentsModelResponse {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getCommentsFromPost(model)
        }

    }

    /**
     * From here down to reportComment there is no dispatcher switch, so each repository call
     * starts on whatever dispatcher the calling coroutine is using.
     */
    suspend fun createComment(model: CommentCreateModel): Boolean {
        return communityAPIRepo.createComment(model)
    }

    suspend fun likeComment(model: LikeModel): Boolean {
        return communityAPIRepo.likeComment(model)
    }

    suspend fun dislikeComment(model: LikeModel): Boolean {
        return communityAPIRepo.dislikeComment(model)
    }

    suspend fun deleteComment(model: CommunityDeletePostModel): Boolean {
        return communityAPIRepo.deleteComment(model)
    }

    suspend fun deletePost(model: CommunityDeletePostModel): Boolean {
        return communityAPIRepo.deletePost(model)
    }

    suspend fun incrementViewCount(model: PinnedPostModel): Boolean {
        return communityAPIRepo.incrementViewCount(model)
    }

    suspend fun reportPost(model: CommunityPostReportModel): Boolean {
        return communityAPIRepo.reportPost(model)
    }

    suspend fun reportComment(model: CommunityCommentReportModel): Boolean {
        return communityAPIRepo.reportComment(model)
    }

    /**
     * This follows the same IO-wrapped pattern, and the ArrayList of post IDs is returned exactly
     * as the repository built it.
     */
    suspend fun getUserLikedPostIDs(model: LikeModel): ArrayList<String> {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getUserLikedPostIDs(model)
        }
    }

    suspend fun getIsAdminUser(model: AdminModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getIsAdminUser(model)
        }
    }

    suspend fun setPinnedPost(model: PinnedPostModel): Boolean {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.setPinnedPost(model)
        }
    }

    suspend fun getPinnedPosts(model: CommunityModel): PostsModelResponse {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getPinnedPosts(model)
        }
    }

    suspend fun getPostById(model: GetPostByModel): GetPostByIdResponseModel {
        return withContext(Dispatchers.IO) {
            communityAPIRepo.getPostById(model)
        }
    }

    /**
     * Like the comment and report methods, this call runs without withContext, in the caller's
     * context.
     */
    suspend fun hasUserPostedInForum(model: UserPostedModel): Boolean {
        return communityAPIRepo.hasUserPostedInForum(model)
    }

    /**
     * The method is marked suspend, but it awaits only the repository call that produces the Flow
     * for the given postID. Collecting the comments, and any work that triggers, happens later in
     * the collector's context.
     */
    suspend fun getCommentsFromPostFromDataSource(postID: String): Flow<List<CommentModel>> {
        return communityAPIRepo.getCommentsFromPostFromDataSource(postID)
    }
}
