package com.obmefen.blocker.dashboard.password_protection.domain.repo

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters

/**
 * Password protection: the stored on/off flag and the server calls that send an OTP or password
 * and check the secondary password.
 */
interface PasswordProtectionRepo {
    fun setPasswordProtectionStatus(value: Boolean)

    suspend fun getPasswordProtectionStatus(): Boolean

    suspend fun triggerPasswordAndGetPassword(parameters: OtpAndPasswordParameters): String

    suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean

    suspend fun updateSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean

    suspend fun triggerOTPAndGetOTP(parameters: OtpAndPasswordParameters): String

    /**
     * Takes the user id and the code as plain strings instead of a parameters object.
     */
    suspend fun confirmOTP(uid: String, otp: String): CloudFunctionResponse
}
