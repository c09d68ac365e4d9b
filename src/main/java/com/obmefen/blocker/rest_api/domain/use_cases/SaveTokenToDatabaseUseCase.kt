/*
 * Runs the token save on the IO dispatcher and suspends the caller until the repository's Boolean
 * result arrives.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters
import com.obmefen.blocker.rest_api.data.repo.SaveTokenToDatabaseRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTokenToDatabaseUseCase(private val apiRepo: SaveTokenToDatabaseRepo) {

    /**
     * If the calling coroutine is cancelled, this wait is cancelled too, and repository failures
     * propagate unchanged.
     */
    suspend fun saveTokenToDatabase(saveTokenParameters: SaveTokenParameters):Boolean = withContext(Dispatchers.IO){
        apiRepo.saveTokenToDatabase(saveTokenParameters)
    }
}
