/*
 * Registers the stats dependencies with Koin. Repository and use cases are single shared
 * instances, and view models get their own scope. Each get() is resolved by type when the
 * declaration is first requested.
 */
package com.obmefen.blocker.stats_analytics.di

import com.obmefen.blocker.data.database.BlockerDatabase
import com.obmefen.blocker.stats_analytics.block_screens.domain.usecase.GetBlockScreenStatsUseCase
import com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel.BlockScreensViewModel
import com.obmefen.blocker.stats_analytics.app_detail.domain.usecase.GetAppDetailStatsUseCase
import com.obmefen.blocker.stats_analytics.dashboard.data.repo.StatsAnalyticsRepositoryImpl
import com.obmefen.blocker.stats_analytics.dashboard.domain.repo.StatsAnalyticsRepository
import com.obmefen.blocker.stats_analytics.dashboard.domain.usecase.GetStatsAnalyticsUseCase
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Screen-time stats (repository over usage stats and website_usage, use cases, view model) and
 * block-screen stats from block_events.
 */
val statsAnalyticsModule = module {
    // It is bound to the interface type, so every get() asking for StatsAnalyticsRepository
    // receives this one instance.
    single<StatsAnalyticsRepository> { StatsAnalyticsRepositoryImpl(androidContext(), get()) }
    single { GetStatsAnalyticsUseCase(get()) }
    single { GetAppDetailStatsUseCase(get()) }
    // viewModel ties each instance to the ViewModelStore that requests it instead of keeping one
    // app-wide instance.
    viewModel { StatsAnalyticsViewModel(get(), get()) }
    // The DAO comes from whatever BlockerDatabase Koin provides, not from a declaration of its
    // own.
    single { GetBlockScreenStatsUseCase(get<BlockerDatabase>().blockScreenEventDao()) }
    viewModel { BlockScreensViewModel(get()) }
}
