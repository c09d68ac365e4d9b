/*
 * A Koin module that wires the leaderboard chain: the remote data source feeds the repository, the
 * repository feeds GetLeaderboardUseCase, and the use case feeds LeaderboardViewModel. The
 * repository and use case are single instances, while the data source is a factory.
 */
package com.obmefen.blocker.streak_screen.leader_board.di

import com.obmefen.blocker.streak_screen.leader_board.data.datasource.LeaderboardRemoteDataSource
import com.obmefen.blocker.streak_screen.leader_board.data.datasource.LeaderboardRepositoryImpl
import com.obmefen.blocker.streak_screen.leader_board.domain.repository.LeaderboardRepository
import com.obmefen.blocker.streak_screen.leader_board.domain.usecase.GetLeaderboardUseCase
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Leaderboard paging source, repository, use case and view model. */
val leaderboardModule = module {
    // factory makes a new data source on each resolution.
    factory { LeaderboardRemoteDataSource() }
    // The repository gets a lambda rather than an instance, and each call of that lambda resolves
    // a new data source.
    single<LeaderboardRepository> { LeaderboardRepositoryImpl { get() } }
    single { GetLeaderboardUseCase(get()) }
    viewModel { LeaderboardViewModel(get()) }
}
