/*
 * Offers add, remove, update and fetch for synced items on the server, each running one repository
 * call on the IO dispatcher. All four take the same body type and pass back whatever the
 * repository returns.
 */
package com.obmefen.blocker.rest_api.domain.use_cases

import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.repo.SyncItemToServerRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncItemToServerUseCase(private val apiRepo: SyncItemToServerRepo) {


    suspend fun addItemToServer(body:SyncItemBodyParameters):Unit = withContext(Dispatchers.IO){
        apiRepo.addSyncItemToServer(body)
    }

    /**
     * Like add, this returns Unit, so a failure shows up only as a thrown exception.
     */
    suspend fun removeItemFromServer(body:SyncItemBodyParameters):Unit = withContext(Dispatchers.IO){
        apiRepo.removeSyncItemFromServer(body)
    }

    /**
     * The String comes straight from the repository's update call.
     */
    suspend fun updateItemOnServer(body:SyncItemBodyParameters):String = withContext(Dispatchers.IO){
         apiRepo.updateSyncItemToServer(body)
    }

    /**
     * Returns the repository's map from string keys to item lists without changing it.
     */
    suspend fun getItemsFromServer(body:SyncItemBodyParameters):HashMap<String,ArrayList<SyncItem>> = withContext(Dispatchers.IO){
        apiRepo.getSyncItemFromServer(body)
    }
}
