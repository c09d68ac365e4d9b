/*
 * Registers the block analytics objects with Koin. The DAO comes from BlockerDatabase and is held
 * as a single, as are the repository and BlockAnalyticsProvider. The three use cases are
 * factories, so each injection gets a new instance around the one shared repository.
 */
package com.obmefen.blocker.block_screen.analytics.di

import com.obmefen.blocker.block_screen.analytics.BlockAnalyticsProvider
import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao
import com.obmefen.blocker.block_screen.analytics.data.repository.BlockAnalyticsRepositoryImpl
import com.obmefen.blocker.block_screen.analytics.domain.repository.BlockAnalyticsRepository
import com.obmefen.blocker.block_screen.analytics.domain.usecase.GetBlockStatsUseCase
import com.obmefen.blocker.block_screen.analytics.domain.usecase.RecordBlockEventUseCase
import com.obmefen.blocker.block_screen.analytics.domain.usecase.SyncBlockAnalyticsUseCase
import com.obmefen.blocker.data.database.BlockerDatabase
import org.koin.dsl.module

val blockAnalyticsModule = module {
    single<BlockAnalyticsDao> { get<BlockerDatabase>().blockScreenEventDao() }
    // The two get() calls are resolved from the constructor's parameter types.
    single<BlockAnalyticsRepository> { BlockAnalyticsRepositoryImpl(get(), get()) }
    factory { RecordBlockEventUseCase(get()) }
    factory { GetBlockStatsUseCase(get()) }
    factory { SyncBlockAnalyticsUseCase(get()) }
    single { BlockAnalyticsProvider() }
}
