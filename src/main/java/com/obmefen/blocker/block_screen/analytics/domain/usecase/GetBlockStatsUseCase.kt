package com.obmefen.blocker.block_screen.analytics.domain.usecase

import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository

class GetBlockStatsUseCase(private val repository: BlockAnalyticsRepository) {
    suspend fun getTodayTotal(): Long = repository.getTotalToday()

    suspend fun getAllTimeTotal(): Long = repository.getAllTimeTotal()

    /** Today's blocks of the feature: for the value when one is given, else for the package, else all. */
    suspend fun getTodayCount(feature: String, packageName: String?, value: String?): Long = when {
        !value.isNullOrEmpty() -> repository.getCountForValueToday(feature, value)
        !packageName.isNullOrEmpty() -> repository.getCountForPackageToday(feature, packageName)
        else -> repository.getCountForFeatureToday(feature)
    }
}
