package com.obmefen.blocker.rest_api.data.server

import com.obmefen.blocker.forum_screen.community_posts.model.LikeModel
import com.obmefen.blocker.forum_screen.community_posts.model.ProfileImageModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponseWithArray
import com.obmefen.blocker.rest_api.data.model.GetSyncItemsResponse
import com.obmefen.blocker.rest_api.data.model.PremiumPromotion
import com.obmefen.blocker.rest_api.data.model.PromotionData
import com.obmefen.blocker.rest_api.data.model.PromotionRequest
import com.obmefen.blocker.rest_api.data.model.PromotionResponse
import com.obmefen.blocker.rest_api.data.model.RegularPromotion
import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.streak_screen.badge.data.BadgeApiResponse
import com.obmefen.blocker.streak_screen.badge.data.BadgeResponse
import com.obmefen.blocker.streak_screen.data.model.StreakGetCountResponse
import com.obmefen.blocker.streak_screen.data.model.StreakModel
import com.obmefen.blocker.streak_screen.data.model.StreakUidModal
import com.obmefen.blocker.subscription_helper.PurchaseResponse
import com.obmefen.blocker.subscription_helper.StorePurchaseDetailsToPromoteModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.mr1

/**
 * Each call runs on Dispatchers.IO and never rethrows an Exception. Failures become a fallback
 * value, so callers must check the returned status or emptiness rather than catch.
 */
class ApiResponse {
    /**
     * Returns the message only when the status is 200L. Any other status, or an exception, yields
     * an empty string.
     */
    suspend fun getProfileImage(model: ProfileImageModel): String = withContext(Dispatchers.IO) {
        try {
            var result = ""
            val response = cloudFunctionsApiService.getProfileImage(model)
            response.message
            if (response.status == 200L) {
                response.message
                result = response.message
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            mr1.a().c("API_CALLED", "getProfileImage")
            mr1.a().b(e)
            ""
        }
    }

    suspend fun getPromotionStatus(request: PromotionRequest): PromotionResponse =
        withContext(Dispatchers.IO) {
            try {
                cloudFunctionsApiService.getPromotionStatus(request)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // The fallback uses status 500 with a regular value of 0 and premium off, so a
                // failed call reads as no promotion.
                PromotionResponse(
                    500L,
                    PromotionData(
                        RegularPromotion(
                            0
                        ),
                        PremiumPromotion(false, 0)
                    )
                )
            }
        }

    suspend fun getPurchaseDetails(): PurchaseResponse = withContext(Dispatchers.IO) {
        try {
            val response = cloudFunctionsApiService.getPurchaseDetails()
            response.toString()
            response.status
            response
        } catch (exception: Exception) {
            exception.printStackTrace()
            mr1.a().c("API_CALLED", "getPurchaseDetails")
            mr1.a().b(exception)
            exception.message
            // On failure the status is 400 and the purchase details hold empty strings and 0.
            // Callers should check the status before using the details.
            PurchaseResponse(
                400,
                StorePurchaseDetailsToPromoteModel(
                    "",
                    0,
                    ""
                )
            )
        }
    }

    suspend fun getStreakBadgesStatus(modal: StreakUidModal): BadgeApiResponse =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getStreakBadgesStatus(modal)
                response.toString()
                response.status
                response
            } catch (exception: Exception) {
                exception.printStackTrace()
                exception.message
                // Status 0 with an empty BadgeResponse marks a failed request.
                BadgeApiResponse(
                    0,
                    "",
                    BadgeResponse()
                )
            }
        }

    suspend fun getStreakCount(model: StreakModel): StreakGetCountResponse =
        withContext(Dispatchers.IO) {
            try {
                val response = cloudFunctionsApiService.getStreakCount(model)
                response.status
                response.status
                response
            } catch (exception: Exception) {
                exception.printStackTrace()
                mr1.a().c("API_CALLED", "getStreakCount")
                mr1.a().b(exception)
                exception.message
                // On failure the status is 404 with an empty list, not an exception.
                StreakGetCountResponse(404, emptyList())
            }
        }

    /**
     * Function to get list of sync items
     */
    suspend fun getSyncItemsFromServer(parameters: SyncItemBodyParameters): HashMap<String, ArrayList<SyncItem>> =
        withContext(Dispatchers.IO) {
            // The map gets a key only for a list that is non-null and non-empty, so callers must
            // treat a missing "blocklist" or "whitelist" key as no items. A non-200 status, empty
            // lists and a thrown error all give an empty map, which callers cannot tell apart.
            val result = HashMap<String, ArrayList<SyncItem>>()
            try {
                val getSyncItemsResponse: GetSyncItemsResponse =
                    cloudFunctionsApiService.getSyncItemsFromServer(parameters)
                if (getSyncItemsResponse.status == 200) {
                    if (getSyncItemsResponse.blocklist != null && getSyncItemsResponse.blocklist.isNotEmpty()) {
                        // The list is copied into an ArrayList to match the declared value type of
                        // the map.
                        result["blocklist"] = ArrayList(getSyncItemsResponse.blocklist)
                    }
                    if (getSyncItemsResponse.whitelist != null && getSyncItemsResponse.whitelist.isNotEmpty()) {
                        result["whitelist"] = ArrayList(getSyncItemsResponse.whitelist)
                    }
                }
                return@withContext result
            } catch (e: Exception) {
                e.printStackTrace()
                mr1.a().c("API_CALLED", "getSyncItemsFromServer")
                mr1.a().b(e)
                return@withContext HashMap<String, ArrayList<SyncItem>>()
            }
        }

    suspend fun getUserLikedPostIDs(model: LikeModel): ArrayList<String> =
        withContext(Dispatchers.IO) {
            try {
                val cloudFunctionResponseWithArray =
                    cloudFunctionsApiService.getUserLikedPostIDs(model)
                // The 200L literal is needed because the status here is a Long. Kotlin will not
                // compile == between a Long and an Int.
                if (cloudFunctionResponseWithArray.status == 200L) {
                    return@withContext cloudFunctionResponseWithArray.message
                }
                return@withContext arrayListOf<String>()
            } catch (e: Exception) {
                e.printStackTrace()
                mr1.a().c("API_CALLED", "getUserLikedPostIDs")
                mr1.a().b(e)
                return@withContext arrayListOf<String>()
            }
        }

    /**
     * Yields the server message only on a 200L status. Otherwise, or on error, it returns an empty
     * string.
     */
    suspend fun getUserName(model: LikeModel): String = withContext(Dispatchers.IO) {
        try {
            var result: String = ""
            val response = cloudFunctionsApiService.isUserNameExistsOrNot(model)
            if (response.status == 200L) {
                response.message
                model.userName
                result = response.message
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            mr1.a().c("API_CALLED", "getUserName")
            mr1.a().b(e)
            ""
        }
    }
}
