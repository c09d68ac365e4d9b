package com.obmefen.blocker.pass_word_lock.domain

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse

/** The app passcode: whether the lock is on, the stored pin, and the copy kept on the server. */
interface PassWordLockRepo {
    suspend fun getPassCode(uid: String): CloudFunctionResponse

    fun isAppLockEnabled(): Boolean

    fun isPinCorrect(pinCode: String): Boolean

    suspend fun savePassCode(passCode: String, uid: String): Boolean
}
