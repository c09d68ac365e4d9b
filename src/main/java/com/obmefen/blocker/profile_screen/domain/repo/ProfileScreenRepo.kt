/*
 * Two suspend calls, each taking the user's UidModal and returning the server's response model.
 */
package com.obmefen.blocker.profile_screen.domain.repo

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.UidModal

/**
 * Server calls of the profile screen; implemented by ProfileScreenRepoImpl.
 */
interface ProfileScreenRepo {
    suspend fun deleteUserData(uidModal: UidModal): CloudFunctionResponse

    suspend fun getAccountabilityPartnerEmail(uidModal: UidModal): PartnerEmailResponse
}
