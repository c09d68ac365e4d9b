/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockYoutubeSearch's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockYoutubeSearch(value: Boolean) {
    blockYoutubeSearch.j(value)
}
