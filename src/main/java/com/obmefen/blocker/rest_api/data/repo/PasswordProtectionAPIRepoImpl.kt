/*
 * Passes each password-protection request on to the ApiResponse server layer and returns its
 * result as is, keeping no state between calls. Only confirmOTP builds its own request object,
 * packing the uid and otp into ConfirmOtpParameters. The other methods pass the caller's
 * parameters straight through.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.ConfirmOtpParameters
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.server.ApiResponse

class PasswordProtectionAPIRepoImpl(private val apiResponse: ApiResponse) : PasswordProtectionAPIRepo {

    override suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean {
        val status = apiResponse.checkSecondaryPassword(parameters)
        return status
    }

    override suspend fun confirmOTP(uid: String, otp: String): CloudFunctionResponse {
        // The uid goes in the first constructor position and the otp in the second.
        val params = ConfirmOtpParameters(
            uid,
            otp
        )
        val otpResult = apiResponse.confirmOTP(params)
        otpResult.status
        return otpResult
    }

    /**
     * This calls triggerPasswordAndGetPassword on the server layer, and the String it returns
     * comes straight from there.
     */
    override suspend fun triggerMailAndGetPassword(parameters: OtpAndPasswordParameters): String {
        return apiResponse.triggerPasswordAndGetPassword(parameters)
    }

    override suspend fun triggerOtpAndGetOtp(parameters: OtpAndPasswordParameters): String {
        return apiResponse.triggerOTPAndGetOTP(parameters)
    }

    override suspend fun updateSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean {
        return apiResponse.updateSecondaryPassword(parameters)
    }

}
