/*
 * Implements CommunityAPIRepo by passing each request model unchanged to the injected ApiResponse
 * and returning its result as is. The repo keeps no state, cache or retry of its own. Two methods
 * differ: they wrap a single request with fixed arguments in a cold Flow, so the network call runs
 * when the flow is collected, not when the method is called. Callers that need other pages or
 * filters use getAllCommunityPosts or getCommentsFromPost with their own model.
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
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Forwards each forum call to ApiResponse, which turns failures into fallback values.
 */
class CommunityAPIRepoImpl(private val apiResponse: ApiResponse) : CommunityAPIRepo {

    /**
     * The CommunityModel passed in decides what is fetched. getCommunityPostsFromDataSource calls
     * this same ApiResponse method with the arguments 1, null and "true".
     */
    override suspend fun getAllCommunityPosts(model: CommunityModel): PostsModelResponse =
        apiResponse.getAllCommunityPosts(model)

    override suspend fun getALLTags(): ArrayList<String> =
        apiResponse.getALLTags()

    /**
     * createPost and createPollPost return the same response type, so callers can handle the
     * result of either post kind the same way.
     */
    override suspend fun createPost(model: PostBodyModel): CloudFunctionResponseWithCreatePost =
        apiResponse.createPost(model)

    override suspend fun createPollPost(model: PollBodyModel): CloudFunctionResponseWithCreatePost =
        apiResponse.createPollPost(model)

    /**
     * The Boolean comes straight from ApiResponse; this class adds no meaning to true or false.
     */
    override suspend fun votePollPost(model: VotePollBodyModel): Boolean =
        apiResponse.votePollPost(model)

    /** The first page of posts, read once from the server. */
    override fun getCommunityPostsFromDataSource(): Flow<List<PostsModel>> = flow {
        // The flow is cold, so each collector triggers a fresh request and gets one emission. Only
        // the allposts list is kept and the rest of the response is dropped. An exception from
        // apiResponse reaches the collector.
        emit(apiResponse.getAllCommunityPosts(CommunityModel(1, null, "true")).allposts)
    }

    /**
     * The user-name and profile-image calls all take the same kind of model in and out. set/add
     * return a Boolean and get returns a String.
     */
    override suspend fun setUserName(model: LikeModel): Boolean =
        apiResponse.setUserName(model)

    override suspend fun getUserName(model: LikeModel): String =
        apiResponse.getUserName(model)

    override suspend fun isUserNameExistsOrNot(model: LikeModel): Boolean =
        apiResponse.isUserNameExistsOrNot(model)

    override suspend fun addProfileImage(model: ProfileImageModel): Boolean =
        apiResponse.addProfileImage(model)

    override suspend fun getProfileImage(model: ProfileImageModel): String =
        apiResponse.getProfileImage(model)

    /**
     * Like and dislike are separate calls rather than one toggle, so the caller must pick the one
     * that matches the post's current state.
     */
    override suspend fun likeCommunityPost(model: LikeModel): Boolean =
        apiResponse.likeCommunityPost(model)

    override suspend fun disLikeCommunityPost(model: LikeModel): Boolean =
        apiResponse.disLikeCommunityPost(model)

    /**
     * Returns the whole response, while getCommentsFromPostFromDataSource keeps only its comments
     * list.
     */
    override suspend fun getCommentsFromPost(model: CommentsModel): CommentsModelResponse =
        apiResponse.getCommentsFromPost(model)

    override suspend fun createComment(model: CommentCreateModel): Boolean =
        apiResponse.createComment(model)

    override suspend fun likeComment(model: LikeModel): Boolean =
        apiResponse.likeComment(model)

    override suspend fun dislikeComment(model: LikeModel): Boolean =
        apiResponse.dislikeComment(model)

    /**
     * deleteComment and deletePost take the same CommunityDeletePostModel, so the method called,
     * not the model, decides what gets deleted.
     */
    override suspend fun deleteComment(model: CommunityDeletePostModel): Boolean =
        apiResponse.deleteComment(model)

    override suspend fun deletePost(model: CommunityDeletePostModel): Boolean =
        apiResponse.deletePost(model)

    /**
     * Takes the same PinnedPostModel type as setPinnedPost.
     */
    override suspend fun incrementViewCount(model: PinnedPostModel): Boolean =
        apiResponse.incrementViewCount(model)

    override suspend fun reportPost(model: CommunityPostReportModel): Boolean =
        apiResponse.reportPost(model)

    override suspend fun reportComment(model: CommunityCommentReportModel): Boolean =
        apiResponse.reportComment(model)

    override suspend fun getUserLikedPostIDs(model: LikeModel): ArrayList<String> =
        apiResponse.getUserLikedPostIDs(model)

    override suspend fun getIsAdminUser(model: AdminModel): Boolean =
        apiResponse.getIsAdminUser(model)

    override suspend fun setPinnedPost(model: PinnedPostModel): Boolean =
        apiResponse.setPinnedPost(model)

    /**
     * Uses the same request and response types as getAllCommunityPosts, so callers can parse
     * pinned and regular posts alike.
     */
    override suspend fun getPinnedPosts(model: CommunityModel): PostsModelResponse =
        apiResponse.getPinnedPosts(model)

    override suspend fun getPostById(model: GetPostByModel): GetPostByIdResponseModel =
        apiResponse.getPostById(model)

    override suspend fun hasUserPostedInForum(model: UserPostedModel): Boolean =
        apiResponse.hasUserPostedInForum(model)

    /** The first page of comments of a post, read once from the server. */
    override suspend fun getCommentsFromPostFromDataSource(postID: String): Flow<List<CommentModel>> = flow {
        // Although marked suspend, building the flow does no suspending, and the request runs only
        // when the flow is collected. The arguments are 1, postID and null, and only the comments
        // list is emitted.
        emit(apiResponse.getCommentsFromPost(CommentsModel(1, postID, null)).comments)
    }
}
