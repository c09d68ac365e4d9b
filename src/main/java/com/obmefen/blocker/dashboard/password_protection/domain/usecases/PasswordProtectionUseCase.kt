/*
 * Wraps each password-protection repository call so that it runs on the IO dispatcher, which lets
 * callers invoke these methods from the main thread. Six methods suspend and return the
 * repository's result, while the status setter runs its write on its own in a separate scope.
 */
package com.obmefen.blocker.dashboard.password_protection.domain.usecases

import com.obmefen.blocker.dashboard.password_protection.domain.repo.PasswordProtectionRepo
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasswordProtectionUseCase(private val passwordProtectionRepo: PasswordProtectionRepo) {

    suspend fun triggerPasswordAndGetPassword(parameters: OtpAndPasswordParameters): String {
        // withContext suspends the caller until the repository returns, so its result or any
        // exception it throws reaches the caller directly.
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.triggerPasswordAndGetPassword(parameters)
        }
    }

    suspend fun triggerOTPAndGetOTP(parameters: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.triggerOTPAndGetOTP(parameters)
        }

    }

    suspend fun confirmOTP(
        uid: String,
        otp: String
    ): CloudFunctionResponse {
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.confirmOTP(uid,otp)
        }
    }

    suspend fun updateSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean {
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.updateSecondaryPassword(parameters)
        }
    }

    suspend fun checkSecondaryPassword(parameters: CheckSecondaryPasswordParameters): Boolean {
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.checkSecondaryPassword(parameters)
        }
    }

    suspend fun getPasswordProtectionStatus(): Boolean {
        return withContext(Dispatchers.IO){
            passwordProtectionRepo.getPasswordProtectionStatus()
        }
    }

    /**
     * Returns at once, because the write runs in a fresh CoroutineScope with no parent. The
     * returned Job is the only handle to join or cancel it, and cancelling the caller does not
     * stop it.
     */
    fun setPasswordProtectionStatus(status:Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch{
            passwordProtectionRepo.setPasswordProtectionStatus(status)
        }
    }

}
