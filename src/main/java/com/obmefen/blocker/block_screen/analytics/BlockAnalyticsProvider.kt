/*
 * Gives callers one object for block analytics: recording a block event, reading today's and
 * all-time totals or today's count for a URL, and syncing with the server, each forwarded to one
 * of three use cases resolved from Koin.
 */
package com.obmefen.blocker.block_screen.analytics

import com.obmefen.blocker.block_screen.analytics.domain.usecase.GetBlockStatsUseCase
import com.obmefen.blocker.block_screen.analytics.domain.usecase.RecordBlockEventUseCase
import com.obmefen.blocker.block_screen.analytics.domain.usecase.SyncBlockAnalyticsUseCase
import org.koin.java.KoinJavaComponent

class BlockAnalyticsProvider {
    /**
     * Resolved lazily on first access, so Koin must hold these definitions by then.
     */
    private val recordUseCase: RecordBlockEventUseCase by KoinJavaComponent.inject(RecordBlockEventUseCase::class.java)
    private val getStatsUseCase: GetBlockStatsUseCase by KoinJavaComponent.inject(GetBlockStatsUseCase::class.java)
    private val syncUseCase: SyncBlockAnalyticsUseCase by KoinJavaComponent.inject(SyncBlockAnalyticsUseCase::class.java)

    // Records a single block event
    suspend fun logBlock(url: String, categoryId: String ?= null, provider: String? = null) {
        recordUseCase.execute(url, categoryId, provider)
    }

    suspend fun getTodayTotal(): Long = getStatsUseCase.getTodayTotal()

    suspend fun getAllTimeTotal(): Long = getStatsUseCase.getAllTimeTotal()

    suspend fun getTodayCount(url: String, categoryId: String ?= null, provider: String ?= null): Long =
        getStatsUseCase.getTodayCount(url, categoryId, provider)

    suspend fun syncWithServer() {
        syncUseCase.execute()
    }
}
