/*
 * Feeds each streak UI state emission into StreakCardCollector, which refreshes the dashboard
 * streak card.
 */
package com.obmefen.blocker.dashboard

suspend fun DashFragment.streakCardUpdateApiDataFetch() {
    streakViewModel.uiState.collect(StreakCardCollector(this))
}
