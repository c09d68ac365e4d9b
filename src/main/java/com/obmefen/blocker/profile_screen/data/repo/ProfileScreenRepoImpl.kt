/*
 * Each call passes its UidModal straight to ApiResponse and returns that response unchanged.
 */
package com.obmefen.blocker.profile_screen.data.repo

import com.obmefen.blocker.profile_screen.domain.repo.ProfileScreenRepo
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.server.ApiResponse

/**
 * Forwards to ApiResponse, which turns failures into fallback responses.
 */
class ProfileScreenRepoImpl(private val apiResponse: ApiResponse) : ProfileScreenRepo {

    /**
     * Deleting the user's data is a server call; nothing is cleared on the device here.
     */
    override suspend fun deleteUserData(uidModal: UidModal): CloudFunctionResponse =
        apiResponse.deleteUserData(uidModal)

    override suspend fun getAccountabilityPartnerEmail(uidModal: UidModal): PartnerEmailResponse =
        apiResponse.getAccountabilityPartnerEmail(uidModal)
}
