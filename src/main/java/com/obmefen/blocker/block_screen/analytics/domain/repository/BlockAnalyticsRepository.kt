/*
 * Declares the storage and sync contract for block events. Events are logged locally and counted
 * for today, by feature, package or value, or over all time. Unsynced events are uploaded in
 * batches for a user id and then marked synced by their ids.
 */
package com.obmefen.blocker.block_screen.analytics.domain.repository

import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchResponse
import com.obmefen.blocker.rest_api.data.model.AnalyticsEventDto

interface BlockAnalyticsRepository {
    suspend fun logEvent(event: AnalyticsBlockEventEntity)
    suspend fun getTotalToday(): Long
    suspend fun getAllTimeTotal(): Long
    suspend fun getCountForFeatureToday(feature: String): Long
    suspend fun getCountForPackageToday(feature: String, packageName: String): Long
    suspend fun getCountForValueToday(feature: String, value: String): Long
    suspend fun getUnsyncedEvents(): List<AnalyticsBlockEventEntity>
    suspend fun uploadBatch(uid: String, events: List<AnalyticsEventDto>): AnalyticsBatchResponse
    suspend fun markEventsAsSynced(ids: List<Long>)
    /**
     * The last-sync time accessors do not suspend, unlike the rest.
     */
    fun getLastSyncTime(): Long
    fun setLastSyncTime(timestamp: Long)
}
