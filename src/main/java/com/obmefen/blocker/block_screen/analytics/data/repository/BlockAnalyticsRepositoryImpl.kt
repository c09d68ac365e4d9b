/*
 * Stores blocking analytics events locally, answers count queries over them and pushes unsynced
 * ones to a cloud function. Every DAO and network call is switched onto Dispatchers.IO so callers
 * can suspend instead of blocking. Syncing is split into separate steps: read unsynced events,
 * upload a batch, mark ids as synced and record the sync time. Nothing here chains those steps, so
 * the caller carries events and ids between them.
 */
package com.obmefen.blocker.block_screen.analytics.data.repository

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.analytics.data.DateUtils
import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao
import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity
import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchRequest
import com.obmefen.blocker.rest_api.data.model.AnalyticsBatchResponse
import com.obmefen.blocker.rest_api.data.model.AnalyticsEventDto
import com.obmefen.blocker.rest_api.data.server.CloudFunctionApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockAnalyticsRepositoryImpl(
    private val dao: BlockAnalyticsDao,
    private val apiService: CloudFunctionApiService,
) : BlockAnalyticsRepository {

    override suspend fun logEvent(event: AnalyticsBlockEventEntity) {
        withContext(Dispatchers.IO) {
            dao.insert(event)
        }
    }

    override suspend fun getTotalToday(): Long = withContext(Dispatchers.IO) {
        // The date key is read from DateUtils.INSTANCE.today on each call, so a call made after
        // the day changes counts the new day.
        dao.getCountForDate(DateUtils.INSTANCE.today)
    }

    override suspend fun getAllTimeTotal(): Long = withContext(Dispatchers.IO) {
        dao.getAllTimeTotal()
    }

    override suspend fun getCountForFeatureToday(feature: String): Long = withContext(Dispatchers.IO) {
        dao.getCountForFeatureOnDate(feature, DateUtils.INSTANCE.today)
    }

    override suspend fun getCountForPackageToday(feature: String, packageName: String): Long = withContext(Dispatchers.IO) {
        // The count is narrowed by both the feature and the package name on today's date.
        dao.getCountForPackageOnDate(feature, packageName, DateUtils.INSTANCE.today)
    }

    override suspend fun getCountForValueToday(feature: String, value: String): Long = withContext(Dispatchers.IO) {
        dao.getCountForValueOnDate(feature, value, DateUtils.INSTANCE.today)
    }

    override suspend fun getUnsyncedEvents(): List<AnalyticsBlockEventEntity> = withContext(Dispatchers.IO) {
        dao.getUnsyncedEvents()
    }

    override suspend fun uploadBatch(uid: String, events: List<AnalyticsEventDto>): AnalyticsBatchResponse =
        withContext(Dispatchers.IO) {
            val request = AnalyticsBatchRequest(
                uid,
                events,
            )
            // Nothing here catches errors, so a failed request propagates to the caller and no
            // events are marked as synced by this method.
            apiService.storeBlockingEventsBatch(request)
        }

    override suspend fun markEventsAsSynced(ids: List<Long>) {
        withContext(Dispatchers.IO) {
            dao.markAsSynced(ids)
        }
    }

    /**
     * Unlike the rest, these run synchronously on the caller's thread and read or write the shared
     * preference directly.
     */
    override fun getLastSyncTime(): Long = AppPreferenceUseCase.lastAnalyticsSyncTime

    override fun setLastSyncTime(timestamp: Long) {
        AppPreferenceUseCase.lastAnalyticsSyncTime = timestamp
    }
}
