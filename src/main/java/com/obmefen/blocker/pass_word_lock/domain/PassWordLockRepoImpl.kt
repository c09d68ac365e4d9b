/*
 * Implements PassWordLockRepo using both local preferences and injected cloud-function calls. The
 * lock-enabled flag and the PIN check read AppPreferenceUseCase synchronously. Fetching and saving
 * the passcode are suspend calls to CloudFunctionsUseCase, keyed by user ID.
 */
package com.obmefen.blocker.pass_word_lock.domain

import android.content.Context
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.PinCodeModel
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import org.koin.java.KoinJavaComponent.inject

class PassWordLockRepoImpl : PassWordLockRepo {
    val context: Context by inject(Context::class.java)
    private val cloudFunctionsUseCase: CloudFunctionsUseCase by inject(CloudFunctionsUseCase::class.java)
    override fun isAppLockEnabled(): Boolean {
        return AppPreferenceUseCase.appLockWithPassCodeValue
    }

    override suspend fun getPassCode(uid: String): CloudFunctionResponse {

        return cloudFunctionsUseCase.getPinCode(
            PinCodeModel(userID = uid, pinCode = "")
        )
    }

    override suspend fun savePassCode(passCode: String, uid: String): Boolean {
        // Returns true only when the response status is exactly 200; any exception thrown by the
        // call yields false instead of propagating.
        return try {
            val response = cloudFunctionsUseCase.setPinCode(
                PinCodeModel(userID = uid, pinCode = passCode)
            )
            return response.status == 200L
        } catch (e: Exception) {
            return false
        }
    }

    override fun isPinCorrect(pinCode: String): Boolean {
        // Compares against the locally stored PIN, not the remote one, using exact string
        // equality.
        return AppPreferenceUseCase.getPassCodePin() == pinCode
    }

}
