/*
 * Records seen animations and a started journey, then starts the streak.
 */
package com.obmefen.blocker.streak_screen.ui

internal suspend fun startJourneyAndStreak(viewModel: StreakViewModel) {
    viewModel.setIsUserSeenStreakAnimations(true)
    viewModel.setIsUserStartedJourneyUseCase(true)
    viewModel.startStreak()
}
