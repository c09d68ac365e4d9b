package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.AdminModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityModel
import com.obmefen.blocker.forum_screen.community_posts.model.GetPostByModel
import com.obmefen.blocker.forum_screen.community_posts.model.PostsModelResponse
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.ForumData
import com.obmefen.blocker.rest_api.data.model.GetPostByIdResponseModel
import com.obmefen.blocker.rest_api.data.model.PhotoApiResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponse
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponseDto
import com.obmefen.blocker.streak_screen.leader_board.data.PaginationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects
import unnamed.crashReporter

/**
 * Wraps the remote API calls and turns failures into default responses, so most callers get a
 * value instead of an exception.
 */
class ApiResponse {

    /**
     * This runs on the caller's dispatcher, not Dispatchers.IO like most methods here.
     */
    suspend fun getPinnedPosts(model: CommunityModel): PostsModelResponse {
         try {
            val responsePosts = getCloudFunctionsApiService().getPinnedPosts(model)
            if (responsePosts.status == 200L) {
                responsePosts.status
                return responsePosts
            } else {
              responsePosts.status
               // A non-200 reply keeps the server's status but drops any posts, so callers always
               // get empty lists for errors.
               return PostsModelResponse(
                  status = responsePosts.status,
                  posts = emptyList(),
                  orderedPinnedPosts = emptyList()
               )
            }
        } catch (e: Exception) {
           e.message
           crashReporter.getInstance().setCustomKey("API_CALLED", "getPinnedPosts")

           crashReporter.getInstance().recordException(e)
        }
         // Reached only after an exception; 500 marks a failed request rather than a server reply.
         return PostsModelResponse(
            status = 500L,
            posts = emptyList(),
            orderedPinnedPosts = emptyList()
         )
    }

    suspend fun getPinCode(model: PinCodeModel): CloudFunctionResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = getCloudFunctionsApiService().getPinCode(model)
                Objects.toString(response)
                response.status
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                // A failure yields status 202 with an empty message, so callers see this fixed
                // pair rather than an exception.
                CloudFunctionResponse(message = "", status = 202L)
            }
        }
    }

    suspend fun getLeaderboardData(modal: StreakLeaderBoardPageModal): LeaderboardResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = getCloudFunctionsApiService().getLeaderboardData(modal)
                Objects.toString(response)
                response.status
                response
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                // On failure, status 400 comes with an empty page whose hasNextPage is false, so
                // paging does not try to load more.
                LeaderboardResponse(status = 400, data = LeaderboardResponseDto(
                    data = emptyList(),
                    pagination = PaginationDto(page = 0, limit = 0, total = 0, totalPages = 0,
                        hasNextPage = false, hasPreviousPage = false)
                ))
            }
        }
    }

    suspend fun getDaysForStreakInteger(): List<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val response = getCloudFunctionsApiService().getDaysForStreakInteger()
                Objects.toString(response.message)
                response.message
            } catch (e: Exception) {
                e.printStackTrace()
                // The custom key is set before recording so the report shows which call failed.
                crashReporter.getInstance().setCustomKey("API_CALLED", "getDaysForStreakInteger")
                crashReporter.getInstance().recordException(e)
                e.message
                arrayListOf<Int>()
            }
        }
    }

    suspend fun getPostById(model: GetPostByModel): GetPostByIdResponseModel {
        return withContext(Dispatchers.IO) {
            try {
                val response = getCloudFunctionsApiService().getPostById(model)
                Objects.toString(response.message)
                if (response.status == 200L) {
                    Objects.toString(response.message)
                }
                response
            } catch (e: Exception) {
                e.printStackTrace()
                crashReporter.getInstance().setCustomKey("API_CALLED", "getPostById")
                crashReporter.getInstance().recordException(e)
                e.message
                // Empty placeholder post returned when the request fails
                val resultDto =  ForumData("false", emptyList(), 0, 0, "", emptyList(), 0L, 0, "", "", emptyList(), "", "false", "", emptyList(), "", "", "false", "", "false", 0, emptyList(), 0, 0, "")
                 // Status 0L marks the placeholder, which is never the 200 a successful reply is
                 // checked against elsewhere.
                 GetPostByIdResponseModel(0L, resultDto)
            }
        }
    }

    suspend fun getFullUserSubscriptionInfo(modal: ApplePurchaseModel): SubscriptionPremiumResponse {
        return withContext(Dispatchers.IO) {
                // This call has no try/catch, so network and parsing exceptions reach the caller,
                // unlike the other methods here.
                val response = getCloudFunctionsApiService().getFullUserSubscriptionInfo(modal)
                Objects.toString(response)
                response
        }
    }

    suspend fun getIsAdminUser(modal: AdminModel): Boolean {
        // Only status 200 counts as admin; any other status or any exception gives false, so
        // errors never grant admin rights.
        return try {
            val response = getCloudFunctionsApiService().getIsAdminUser(modal)
            if (response.status == 200L) {
                response.status
                true
            } else {
                response.status
                false
            }
        } catch (e: Exception) {
            e.message
           crashReporter.getInstance().setCustomKey("API_CALLED", "getIsAdminUser")
           crashReporter.getInstance().recordException(e)
            false
        }
    }


    suspend fun getPhotos(): List<PhotoApiResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // This uses the general API service, not the cloud functions one, and failures are
                // not sent to the crash reporter.
                val response = getApiService().getPhotos()
                response.hits
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

}
