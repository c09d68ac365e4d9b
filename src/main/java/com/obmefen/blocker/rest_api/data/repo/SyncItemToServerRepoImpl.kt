/*
 * Forwards sync-item add, fetch, remove and update requests to ApiResponse on the IO dispatcher,
 * so no Exception reaches the caller. Each method passes its parameters through unchanged and
 * returns the server result as it is. On failure, the String-returning calls give back the
 * exception's message text and the fetch gives back an empty map.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncItemToServerRepoImpl(val response: ApiResponse) : SyncItemToServerRepo {

    override suspend fun addSyncItemToServer(parameters: SyncItemBodyParameters): String =
        withContext(Dispatchers.IO) {
            try {
                response.addSyncItemToServer(parameters)
            } catch (err: Exception) {
                // A null message becomes the text "null" through toString. Remove and update use
                // the same fallback.
                err.message.toString()
            }

        }

    override suspend fun getSyncItemFromServer(parameters: SyncItemBodyParameters): HashMap<String, ArrayList<SyncItem>> =
        withContext(Dispatchers.IO) {
            try {
                response.getSyncItemsFromServer(parameters)
            } catch (err: Exception) {
                // A failed fetch looks the same as a successful reply that holds no items.
                hashMapOf()
            }

        }

    override suspend fun removeSyncItemFromServer(parameters: SyncItemBodyParameters): String =
        withContext(Dispatchers.IO) {
            try {
                response.removeSyncItemFromServer(parameters)
            } catch (err: Exception) {
                err.message.toString()
            }
        }

    override suspend fun updateSyncItemToServer(parameters: SyncItemBodyParameters): String =
        withContext(Dispatchers.IO) {
            try {
                response.updateSyncItemToServer(parameters)
            } catch (err: Exception) {
                err.message.toString()
            }
        }
}
