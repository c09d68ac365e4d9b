/*
 * Every call takes SyncItemBodyParameters; the three writes return a String.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters

/**
 * Block/allow list sync calls; implemented by SyncItemToServerRepoImpl.
 */
interface SyncItemToServerRepo {
    suspend fun addSyncItemToServer(parameters: SyncItemBodyParameters): String
    /**
     * Items come back grouped under String keys, while the endpoint parses into
     * GetSyncItemsResponse, so the implementation builds the map.
     */
    suspend fun getSyncItemFromServer(parameters: SyncItemBodyParameters): HashMap<String, ArrayList<SyncItem>>
    suspend fun removeSyncItemFromServer(parameters: SyncItemBodyParameters): String
    suspend fun updateSyncItemToServer(parameters: SyncItemBodyParameters): String
}
