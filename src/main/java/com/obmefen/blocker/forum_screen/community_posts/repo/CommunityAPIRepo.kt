/*
 * Declares every server call the community forum needs: paged and pinned post lists, tags, post
 * and poll creation, votes, likes and dislikes, comments, reports, deletion, pinning, view counts,
 * user names, profile images, and the admin and has-posted checks. Most calls suspend and take one
 * request model. Many reply with a Boolean that tells whether the change was accepted. Two calls
 * return Flows of posts or comments instead of a single reply.
 */
package com.obmefen.blocker.forum_screen.community_posts.repo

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
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import kotlinx.coroutines.flow.Flow

/**
 * The forum's server calls; implemented by CommunityAPIRepoImpl.
 */
interface CommunityAPIRepo {
    suspend fun getAllCommunityPosts(model: CommunityModel): PostsModelResponse
    suspend fun getALLTags(): ArrayList<String>
    /**
     * Post and poll creation both return a CloudFunctionResponseWithCreatePost rather than a
     * Boolean.
     */
    suspend fun createPost(model: PostBodyModel): CloudFunctionResponseWithCreatePost
    suspend fun createPollPost(model: PollBodyModel): CloudFunctionResponseWithCreatePost
    /**
     * A vote reports only success or failure.
     */
    suspend fun votePollPost(model: VotePollBodyModel): Boolean
    /**
     * Not a suspend function: the Flow comes back at once, and values arrive as it is collected.
     */
    fun getCommunityPostsFromDataSource(): Flow<List<PostsModel>>
    /**
     * The user-name calls reuse LikeModel as their request model.
     */
    suspend fun setUserName(model: LikeModel): Boolean
    suspend fun getUserName(model: LikeModel): String
    suspend fun isUserNameExistsOrNot(model: LikeModel): Boolean
    suspend fun addProfileImage(model: ProfileImageModel): Boolean
    /**
     * Both image calls take ProfileImageModel; the read returns the image as a String.
     */
    suspend fun getProfileImage(model: ProfileImageModel): String
    suspend fun likeCommunityPost(model: LikeModel): Boolean
    suspend fun disLikeCommunityPost(model: LikeModel): Boolean
    /**
     * Comments come back as one response model, while createComment reports only a Boolean.
     */
    suspend fun getCommentsFromPost(model: CommentsModel): CommentsModelResponse
    suspend fun createComment(model: CommentCreateModel): Boolean
    suspend fun likeComment(model: LikeModel): Boolean
    suspend fun dislikeComment(model: LikeModel): Boolean
    /**
     * Comments and posts are both deleted with a CommunityDeletePostModel.
     */
    suspend fun deleteComment(model: CommunityDeletePostModel): Boolean
    suspend fun deletePost(model: CommunityDeletePostModel): Boolean
    /**
     * View counts and pinning both take a PinnedPostModel.
     */
    suspend fun incrementViewCount(model: PinnedPostModel): Boolean
    suspend fun reportPost(model: CommunityPostReportModel): Boolean
    suspend fun reportComment(model: CommunityCommentReportModel): Boolean
    /**
     * Returns the ids of the posts the user has liked.
     */
    suspend fun getUserLikedPostIDs(model: LikeModel): ArrayList<String>
    /**
     * true marks the user as an admin.
     */
    suspend fun getIsAdminUser(model: AdminModel): Boolean
    suspend fun setPinnedPost(model: PinnedPostModel): Boolean
    /**
     * Takes the same CommunityModel and returns the same response type as getAllCommunityPosts, so
     * both lists can be read the same way.
     */
    suspend fun getPinnedPosts(model: CommunityModel): PostsModelResponse
    suspend fun getPostById(model: GetPostByModel): GetPostByIdResponseModel
    /**
     * true means the user has posted before.
     */
    suspend fun hasUserPostedInForum(model: UserPostedModel): Boolean
    /**
     * Unlike getCommunityPostsFromDataSource, this is a suspend call, so the caller may wait
     * before the Flow is handed back.
     */
    suspend fun getCommentsFromPostFromDataSource(postID: String): Flow<List<CommentModel>>
}
