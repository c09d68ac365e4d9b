/*
 * Carries a status code plus separate blocklist and whitelist entries from a sync.
 */
package com.obmefen.blocker.rest_api.data.model

data class GetSyncItemsResponse (
    val status: Int,
    val blocklist: List<SyncItem>,
    val whitelist: List<SyncItem>
)
