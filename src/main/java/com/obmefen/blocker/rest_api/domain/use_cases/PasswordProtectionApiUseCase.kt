/*
 * Runs each PasswordProtectionAPIRepo call for the secondary password and one-time codes on
 * Dispatchers.IO and returns its result untouched, so callers can suspend off the main thread. The
 * use case holds only the repository reference and adds no checks, caching or ordering of its own,
 * and exceptions from the repository reach the caller through withContext.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.repo.PasswordProtectionAPIRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasswordProtectionApiUseCase(
    private val apiRepo: PasswordProtectionAPIRepo
) {
    suspend fun checkSecondaryPassword(
        parameters: CheckSecondaryPasswordParameters
    ): Boolean {
        return withContext(Dispatchers.IO) {
            apiRepo.checkSecondaryPassword(parameters)
        }
    }

    suspend fun confirmOTP(uid: String, otp: String): CloudFunctionResponse {
        return withContext(Dispatchers.IO) { apiRepo.confirmOTP(uid, otp) }
    }

    suspend fun triggerOTPAndGetOTP(
        parameters: OtpAndPasswordParameters
    ): String {
        return withContext(Dispatchers.IO) {
            apiRepo.triggerOtpAndGetOtp(parameters)
        }
    }

    /**
     * Forwards to triggerMailAndGetPassword, whose name differs from this method's, and reuses the
     * same OtpAndPasswordParameters type as triggerOTPAndGetOTP.
     */
    suspend fun triggerPasswordAndGetPassword(
        parameters: OtpAndPasswordParameters
    ): String {
        return withContext(Dispatchers.IO) {
            apiRepo.triggerMailAndGetPassword(parameters)
        }
    }

    suspend fun updateSecondaryPassword(
        parameters: CheckSecondaryPasswordParameters
    ): Boolean {
        return withContext(Dispatchers.IO) {
            apiRepo.updateSecondaryPassword(parameters)
        }
    }
}
