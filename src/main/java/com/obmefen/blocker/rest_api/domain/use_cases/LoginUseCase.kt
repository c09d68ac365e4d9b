/*
 * Moves every ApiRepo call for password reset, sign-in, sign-up and outgoing emails onto
 * Dispatchers.IO, so a caller on the main thread can suspend while the repository does its work.
 * Each method forwards its parameter object unchanged and hands back the repository's result as
 * is, and withContext rethrows any exception from the repository to the caller. The only state is
 * the injected repository, and no call order is enforced here.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.data.model.LoginModal
import com.obmefen.blocker.rest_api.data.model.Response
import com.obmefen.blocker.rest_api.data.model.SignInModal
import com.obmefen.blocker.rest_api.data.repo.ApiRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUseCase(
    private val apiRepo: ApiRepo
) {
    /**
     * The Int comes straight from ApiRepo.resetPassword, and its meaning is set there rather than
     * in this method.
     */
    suspend fun resetPassword(parameters: LoginModal): Int {
        return withContext(Dispatchers.IO) {
            apiRepo.resetPassword(parameters)
        }
    }

    suspend fun sendAllPlatformLinks(parameters: AllPlatformLinksRequest): CloudFunctionResponse {
        return withContext(Dispatchers.IO) {
            apiRepo.sendAllPlatformLinks(parameters)
        }
    }

    suspend fun sendFeedbackEmail(parameters: FeedbackEmailBody): Response {
        return withContext(Dispatchers.IO) {
            apiRepo.sendFeedbackEmail(parameters)
        }
    }

    suspend fun sendWelcomeEmail(parameters: LoginModal): CloudFunctionResponse {
        return withContext(Dispatchers.IO) {
            apiRepo.sendWelcomeEmail(parameters)
        }
    }

    suspend fun signInWithEmailPassword(parameters: LoginModal): SignInModal {
        return withContext(Dispatchers.IO) {
            apiRepo.signInWithEmailPassword(parameters)
        }
    }

    suspend fun signUpWithEmailPassword(parameters: LoginModal): Int {
        return withContext(Dispatchers.IO) {
            apiRepo.signUpWithEmailPassword(parameters)
        }
    }

}
