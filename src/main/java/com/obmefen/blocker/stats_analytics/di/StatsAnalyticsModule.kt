package com.obmefen.blocker.stats_analytics.di

import com.obmefen.blocker.stats_analytics.app_detail.domain.usecase.GetAppDetailStatsUseCase
import com.obmefen.blocker.stats_analytics.dashboard.data.repo.StatsAnalyticsRepositoryImpl
import com.obmefen.blocker.stats_analytics.dashboard.domain.repo.StatsAnalyticsRepository
import com.obmefen.blocker.stats_analytics.dashboard.domain.usecase.GetStatsAnalyticsUseCase
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Screen-time stats: repository over usage stats and website_usage, use cases, view model. */
val statsAnalyticsModule = module {
    single<StatsAnalyticsRepository> { StatsAnalyticsRepositoryImpl(androidContext(), get()) }
    single { GetStatsAnalyticsUseCase(get()) }
    single { GetAppDetailStatsUseCase(get()) }
    viewModel { StatsAnalyticsViewModel(get(), get()) }
}
