/*
 * Two of these calls return a String, the password or code the server sends back, and the
 * secondary-password calls return a Boolean.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters

/**
 * OTP, mailed password and secondary password calls; implemented by PasswordProtectionAPIRepoImpl.
 */
interface PasswordProtectionAPIRepo {
    suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean
    /**
     * Takes uid and otp as plain strings, while the endpoint sends a ConfirmOtpParameters body, so
     * the implementation builds that body.
     */
    suspend fun confirmOTP(uid: String, otp: String): CloudFunctionResponse
    suspend fun triggerMailAndGetPassword(parameters: OtpAndPasswordParameters): String
    suspend fun triggerOtpAndGetOtp(parameters: OtpAndPasswordParameters): String
    suspend fun updateSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean
}
