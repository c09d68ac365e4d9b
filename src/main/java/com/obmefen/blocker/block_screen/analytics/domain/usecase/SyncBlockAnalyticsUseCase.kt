/*
 * Reads the unsynced events, converts each to an AnalyticsEventDto and uploads them as one batch
 * under the signed-in user's uid.
 */
package com.obmefen.blocker.block_screen.analytics.domain.usecase

import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.AnalyticsEventDto

/** Uploads the events not yet synced for the signed-in user and marks them synced. */
class SyncBlockAnalyticsUseCase(private val repository: BlockAnalyticsRepository) {
    suspend fun execute() {
        // With no signed-in user, nothing is read or sent.
        val uid = FirebaseUtils.getUserUid() ?: return
        val events = repository.getUnsyncedEvents()
        // An empty list sends no request and leaves the last sync time unchanged.
        if (events.isEmpty()) return
        val dtos = events.map {
            AnalyticsEventDto(it.feature, it.packageName, it.blockedValue, it.timestamp, it.dateString)
        }
        val response = repository.uploadBatch(uid, dtos)
        // Only status 200 marks the events. On any other status they stay unsynced and go out
        // again on the next run.
        if (response.status == 200) {
            // Marked by the ids that were read, so events logged during the upload stay unsynced.
            repository.markEventsAsSynced(events.map { it.id })
            repository.setLastSyncTime(System.currentTimeMillis())
        }
    }
}
