package com.obmefen.blocker.rest_api.data.server

import android.content.Context
import android.util.Log
import com.obmefen.blocker.forum_screen.community_posts.model.CommentCreateModel
import com.obmefen.blocker.forum_screen.community_posts.model.CommunityDeletePostModel
import com.obmefen.blocker.forum_screen.community_posts.model.PollBodyModel
import com.obmefen.blocker.forum_screen.community_posts.model.Post
import com.obmefen.blocker.forum_screen.community_posts.model.PostBodyModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithCreatePost
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.streak_screen.data.model.StreakClaimBadgeModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorLogger

/**
 * Wraps the cloud function calls. Each call runs on Dispatchers.IO and catches exceptions, turning
 * them into a return value, so callers never see a thrown exception. cloudFunctionsApiService must
 * be assigned first; if it is not, the access fails inside the try and the call returns its
 * failure value.
 */
class ApiResponse {

    // region OTP Variables
    lateinit var cloudFunctionsApiService: CloudFunctionApiService
    private lateinit var context : Context
    // endregion

    // region OTP Functions
    suspend fun confirmOTP(confirmOtpParameters: ConfirmOtpParameters): CloudFunctionResponse?{
        return withContext(Dispatchers.IO){
            return@withContext confirmOtpRequest(confirmOtpParameters,this@ApiResponse)
        }
    }
    // endregion

    // region Streak Functions
    suspend fun claimStreakBadge(streakClaimBadgeModal: StreakClaimBadgeModal): CloudFunctionResponse{
        return withContext(Dispatchers.IO){
            try{
                val response=cloudFunctionsApiService.claimStreakBadge(streakClaimBadgeModal)
                Log.i("API_CALLED","Claim Badge Response "+response.toString())
                if (response.status == 200L){
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )

                }else if (response.status == 403L){

                    return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )

                }else if (response.status == 409L){
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )
                }
                else{
                     return@withContext CloudFunctionResponse(
                        response.status,
                        response.message
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                // A thrown exception becomes status 40 with a fixed message, so the exception text
                // never reaches the caller.
                return@withContext CloudFunctionResponse(
                    40L,
                    "Something went wrong"
                )
            }
        }
    }
    // endregion

    // region Community Posts Functions
    suspend fun createPost(postBodyModel:PostBodyModel): CloudFunctionResponseWithCreatePost{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createPost(postBodyModel)
                Log.i("API_CALLED","Create Post Response message: "+response.message+" status: "+response.status)
                if (response.status == 200L){
                    return@withContext response
                }else{
                    return@withContext response
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                // The key is set before recordException so the report is tagged with the operation
                // that failed.
                ErrorLogger.instance().setCustomKey("API_CALLED","createPost")
                ErrorLogger.instance().recordException(e)
                // A blank Post is returned so callers always get a non-null post. Check the
                // status, not the post, to tell failure from success.
                val errorPost=Post(
                    "", 0, "", "",
                    0, 0, "", mutableListOf(), "",
                    listOf(), "", "",
                    false, "", 0, 0, false, "false", "false",
                    0, listOf(), listOf(), listOf(), 0,""
                )
                // If the exception has no message, this text ends in "null".
                val errorMsg="Error occurred: ${e.message}"
                // -1 marks a client-side failure, such as a network or parse error. The empty
                // third field goes with the blank post.
                return@withContext CloudFunctionResponseWithCreatePost(-1,errorMsg,"",errorPost)
            }
        }
    }

    suspend fun createPollPost(pollBodyModel:PollBodyModel): CloudFunctionResponseWithCreatePost{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createPollPost(pollBodyModel)
                Log.i("API_CALLED","Create Post With Poll Response status:"+response.status.toString())
                Log.i("API_CALLED","Create Post With Poll Response status:"+response.toString())

                if (response.status == 200L){
                    return@withContext response
                }else{
                    return@withContext response
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.i("API_CALLED", e.message.toString())
                ErrorLogger.instance().setCustomKey("API_CALLED","createPoll")
                ErrorLogger.instance().recordException(e)
                val errorPost=Post(
                    "", 0, "", "",
                    0, 0, "", mutableListOf(), "",
                    listOf(), "", "",
                    false, "", 0, 0, false, "false", "false",
                    0, listOf(), listOf(), listOf(), 0,""
                )
                val errorMsg="Error occurred: ${e.message}"
                return@withContext CloudFunctionResponseWithCreatePost(-1,errorMsg,"",errorPost)
            }
        }
    }

    /**
     * Returns true only for status 200. Any other status, or an exception, gives false, with no
     * detail kept.
     */
    suspend fun deletePost(communityDeletePostModel:CommunityDeletePostModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deletePost(communityDeletePostModel)
                Log.i("API_CALLED","deletePost: Response "+response.message)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                ErrorLogger.instance().setCustomKey("API_CALLED","deletePost")
                ErrorLogger.instance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Returns true only for status 200. The server message is logged but not returned.
     */
    suspend fun createComment(commentCreateModel: CommentCreateModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.createComment(commentCreateModel)
                Log.i("API_CALLED","createComment: Response "+response.message)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                ErrorLogger.instance().setCustomKey("API_CALLED","createComment")
                ErrorLogger.instance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * Same contract as deletePost: true only for status 200, false otherwise. Nothing is logged on
     * success.
     */
    suspend fun deleteComment(communityDeletePostModel:CommunityDeletePostModel):Boolean{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deleteComment(communityDeletePostModel)
                if (response.status == 200L){
                    return@withContext true
                }else{
                    return@withContext false
                }
            }catch (e:Exception){
                e.printStackTrace()
                ErrorLogger.instance().setCustomKey("API_CALLED","deleteComment")
                ErrorLogger.instance().recordException(e)
                return@withContext false
            }
        }
    }

    /**
     * The server response is returned as-is, whatever its status, so callers must check the status
     * themselves.
     */
    suspend fun deleteUserData(uidModal: UidModal):CloudFunctionResponse{
        return withContext(Dispatchers.IO){
            try {
                val response=cloudFunctionsApiService.deleteUserData(uidModal)
                response.message
                Log.i("API_CALLED","deleteUserData:  status: "+response.status)
                return@withContext response
            }catch (e:Exception){
                e.printStackTrace()
                ErrorLogger.instance().setCustomKey("API_CALLED","deleteUserData")
                ErrorLogger.instance().recordException(e)
                // A thrown exception is reported as status 500 with the exception text. That is
                // the same code a server error would carry.
                val response = CloudFunctionResponse(500,"Error: ${e.message}")
                return@withContext response
            }
        }
    }
    // endregion

}
