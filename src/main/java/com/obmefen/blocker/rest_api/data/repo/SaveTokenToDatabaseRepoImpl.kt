/*
 * Sends a Firebase token to a cloud function on the IO dispatcher and reports the outcome as a
 * Boolean. The result is true only when the response status equals 200, and any thrown exception
 * is printed and turned into false.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters
import com.obmefen.blocker.rest_api.data.server.CloudFunctionApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTokenToDatabaseRepoImpl(
    private val cloudFunctionApiService: CloudFunctionApiService
) : SaveTokenToDatabaseRepo {

    override suspend fun saveTokenToDatabase(parameters: SaveTokenParameters): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val result: CloudFunctionResponse = cloudFunctionApiService.saveUserFirebaseToken(parameters)
                // The status is a Long, so it is compared with 200L.
                result.status == 200L
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
