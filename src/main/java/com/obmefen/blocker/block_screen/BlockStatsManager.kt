package com.obmefen.blocker.block_screen

import com.obmefen.blocker.block_screen.analytics.BlockAnalyticsProvider
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * Utility for managing block statistics.
 * Delegates to BlockAnalyticsProvider.
 */
object BlockStatsManager {

    private const val TAG = "BlockStatsManager"

    /**
     * The provider is resolved lazily on first use. Koin must have BlockAnalyticsProvider
     * registered by then.
     */
    private val analyticsProvider: BlockAnalyticsProvider by inject(BlockAnalyticsProvider::class.java)

    /**
     * Logs a block with the analytics provider.
     */
    suspend fun incrementBlock(feature: String, packageName: String? = null, urlValue: String? = null) {
        Timber.tag(TAG).d("incrementBlock %s", feature)
        analyticsProvider.logBlock(feature, packageName, urlValue)
    }

    /**
     * Get today's total block count.
     */
    suspend fun getTodayTotal(): Int = analyticsProvider.getTodayTotal().toInt()

    /**
     * Get count for a specific feature today.
     * @param feature The blocking feature
     */
    suspend fun getTodayCount(feature: String, hostname: String? = null, keyword: String? = null): Int {
        // Null hostname or keyword is passed through to the provider unchanged.
        return analyticsProvider.getTodayCount(feature, hostname, keyword).toInt()
    }

    /**
     * Get all-time total block count.
     */
    suspend fun getAllTimeTotal(): Long = analyticsProvider.getAllTimeTotal()
}
