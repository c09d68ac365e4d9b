/*
 * Implements PasswordProtectionRepo by running each OTP and password request on the IO dispatcher
 * through PasswordProtectionApiUseCase and returning its result unchanged. The protection on/off
 * flag is kept in shared preferences under "isPasswordProtection". Writes to it are launched
 * without waiting, while reads suspend until the stored value comes back.
 */
package com.obmefen.blocker.dashboard.password_protection.domain.repo

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.domain.use_cases.PasswordProtectionApiUseCase
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class PasswordProtectionRepoImpl:PasswordProtectionRepo {
    /**
     * Both fields are resolved lazily through Koin, so a missing definition only fails when a
     * method first uses that field.
     */
    private val sharedPreferenceUseCases:SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)
    private val passwordProtectionApiUseCase: PasswordProtectionApiUseCase by inject(PasswordProtectionApiUseCase::class.java)
    override suspend fun triggerOTPAndGetOTP(parameters:OtpAndPasswordParameters):String{
        // withContext suspends the caller until the API call finishes and rethrows any exception
        // it throws.
        return withContext(Dispatchers.IO){
            passwordProtectionApiUseCase.triggerOTPAndGetOTP(parameters)
        }
    }
    override suspend fun confirmOTP(uid:String,otp:String):CloudFunctionResponse{
        return withContext(Dispatchers.IO){
        passwordProtectionApiUseCase.confirmOTP(uid, otp)
        }
    }

    override suspend fun updateSecondaryPassword(parameters:CheckSecondaryPasswordParameters):Boolean{
        return withContext(Dispatchers.IO){
            passwordProtectionApiUseCase.updateSecondaryPassword(parameters)
        }
    }
    override suspend fun checkSecondaryPassword(parameters:CheckSecondaryPasswordParameters):Boolean{
        return withContext(Dispatchers.IO){
            passwordProtectionApiUseCase.checkSecondaryPassword(parameters)
        }
    }

    override fun setPasswordProtectionStatus(value:Boolean){
        // A new scope is created on each call and not kept, so the caller can neither await nor
        // cancel the save. A status read made right after may still see the old value.
        CoroutineScope(Dispatchers.IO).launch{
            sharedPreferenceUseCases.
            saveBoolean("isPasswordProtection", value)

        }
    }

    override suspend fun getPasswordProtectionStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            // Answers false when the key was never written.
            sharedPreferenceUseCases.
            getBoolean("isPasswordProtection", false)
        }
    }

    override suspend fun triggerPasswordAndGetPassword(parameters: OtpAndPasswordParameters): String {
        return withContext(Dispatchers.IO){
            passwordProtectionApiUseCase.triggerPasswordAndGetPassword(parameters)
        }
    }

}
