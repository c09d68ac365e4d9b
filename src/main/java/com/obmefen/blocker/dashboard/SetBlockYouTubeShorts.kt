/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockYouTubeShorts's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockYouTubeShorts(value: Boolean) {
    blockYouTubeShorts.j(value)
}
