package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.comments.model.CommentsModelResponse
import com.obmefen.blocker.forum_screen.community_posts.model.CommentsModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each call turns a failure into a default value instead of throwing, so callers must tell failure
 * apart from the returned value.
 */
class ApiResponse(var cloudFunctionsApiService: CloudFunctionApiService) {

    /**
     * Unlike the calls below, this one is not wrapped in withContext(Dispatchers.IO) and runs on
     * the caller's dispatcher.
     */
    suspend fun getAllCommunityPosts(postsModel: CommunityModel) =
        try {
            val response = cloudFunctionsApiService.getAllCommunityPosts(postsModel)
            if (response.status == 200L) {
                Timber.d("API_CALLED, getAllCommunityPosts ${response.status}")
                response
            } else {
                Timber.e("API_CALLED, getAllCommunityPosts ${response.status}")
                // The server's own status is kept here, so callers can see which non-200 code came
                // back.
                PostsModelResponse(response.status, emptyList(), emptyList())
            }
        } catch (exception: Exception) {
            Timber.e("API_CALLED, getAllCommunityPosts ${exception.message}")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getAllCommunityPosts")
            FirebaseCrashlytics.getInstance().recordException(exception)
            // A thrown exception is reported as status 500 with empty lists.
            PostsModelResponse(500, emptyList(), emptyList())
        }

    suspend fun getCommentsFromPost(commentsModel: CommentsModel) =
        try {
            val response = cloudFunctionsApiService.getCommentsFromPost(commentsModel)
            if (response.status == 200L) {
                response.status
                response
            } else {
                response.status
                // Any non-200 status is reported as 500L, so the server's real code is not passed
                // on.
                CommentsModelResponse(500L, emptyList())
            }
        } catch (exception: Exception) {
            exception.message
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getCommentsFromPost")
            FirebaseCrashlytics.getInstance().recordException(exception)
            CommentsModelResponse(500L, emptyList())
        }

    suspend fun disLikeCommunityPost(likeModel: LikeModel) = withContext(Dispatchers.IO) {
         try {
            val response = cloudFunctionsApiService.disLikeCommunityPost(likeModel)
             Timber.d("API_CALLED, disLikeCommunityPost ${response.toString()}")
             // Only status 200L counts as success; every other status and every exception give
             // false.
             if (response.status == 200L) {
                 Timber.d("API_CALLED, disLikeCommunityPost ${response.message}")
                 return@withContext true
             } else {
                 return@withContext false
             }
        } catch (exception: Exception) {
            Timber.e("API_CALLED, disLikeCommunityPost ${exception.message}")
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "disLikeCommunityPost")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return@withContext false
        }
    }

    suspend fun getALLTags() = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getALLTags()
            if (response.status == 200L) {
                response.message.size
                response.message
            } else {
                // An empty list means either a non-200 status or an exception, not only that no
                // tags exist.
                arrayListOf<String>()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getALLTags")
            FirebaseCrashlytics.getInstance().recordException(exception)
            arrayListOf<String>()
        }
    }

    suspend fun getAccountabilityPartnerEmail(uidModal: UidModal) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getAccountabilityPartnerEmail(uidModal)
            response.status
            // The response is returned whatever its status, so a non-200 reply reaches the caller
            // unchanged.
            response
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Only thrown exceptions get this fallback, and they are not sent to Crashlytics. The
            // third field is the string "false", not a Boolean.
            PartnerEmailResponse(500L, "__ __ __", "false")
        }
    }

    suspend fun getAchievedStreak(postsModel: StreakModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getAchievedStreak(postsModel)
            Timber.d("API_CALLED,API_CALLED getAchievedStreak Response in ApiResponseImpl   ${response.message.toString()}")
            // The status is not checked here, so the message is returned for any reply.
            response.message
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getAchievedStreak")
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.message
            // An empty map looks the same as a reply with no streak entries.
            hashMapOf<Int, Boolean>()
        }
    }

    suspend fun getDaysForStreak() = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getDaysForStreak()
            Timber.d("API_CALLED,API_CALLED getDaysForStreak 1 Response in ApiResponseImpl   ${response.message.toString()}")
            response.message
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "getDaysForStreak")
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.message
            arrayListOf<Long>()
        }
    }

    suspend fun dislikeComment(likeModel: LikeModel) = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.dislikeComment(likeModel)
            Timber.d("API_CALLED,API_CALLED dislikeComment Response in ApiResponseImpl   ${response.message}")
            // This returns false for any status other than 200L, even if a message is present.
            response.status == 200L
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("API_CALLED", "dislikeComment")
            FirebaseCrashlytics.getInstance().recordException(exception)
            false
        }
    }
}
