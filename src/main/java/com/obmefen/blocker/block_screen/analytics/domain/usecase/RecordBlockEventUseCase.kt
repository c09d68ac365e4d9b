/*
 * Wraps one block in an AnalyticsBlockEventEntity and hands it to the repository. Null package or
 * value is stored as given.
 */
package com.obmefen.blocker.block_screen.analytics.domain.usecase

import com.obmefen.blocker.block_screen.analytics.data.model.AnalyticsBlockEventEntity
import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository

/** Stores one block event (feature, package, blocked value) for today. */
class RecordBlockEventUseCase(private val repository: BlockAnalyticsRepository) {
    /**
     * Fields not passed here, such as the id and timestamp, take the entity's own defaults.
     */
    suspend fun execute(feature: String, packageName: String?, blockedValue: String?) {
        repository.logEvent(
            AnalyticsBlockEventEntity(feature = feature, packageName = packageName, blockedValue = blockedValue)
        )
    }
}
