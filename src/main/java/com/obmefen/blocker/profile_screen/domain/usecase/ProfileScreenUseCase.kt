/*
 * Runs each profile-screen repository call on the IO dispatcher, so callers can await account data
 * deletion or the partner-email lookup without blocking their own thread.
 */
package com.obmefen.blocker.profile_screen.domain.usecase

import com.obmefen.blocker.profile_screen.domain.repo.ProfileScreenRepo
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.UidModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileScreenUseCase(private val profileScreenRepo: ProfileScreenRepo) {
    suspend fun deleteUserData(uidModal: UidModal): CloudFunctionResponse {
        // withContext suspends the caller until the repository returns, and any exception the
        // repository throws reaches the caller unchanged.
        return withContext(Dispatchers.IO) {
            profileScreenRepo.deleteUserData(uidModal)
        }
    }

    suspend fun getAccountabilityPartnerEmail(uidModal: UidModal): PartnerEmailResponse {
        return withContext(Dispatchers.IO) {
            profileScreenRepo.getAccountabilityPartnerEmail(uidModal)
        }
    }
}
