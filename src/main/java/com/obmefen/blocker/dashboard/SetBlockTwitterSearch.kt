/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockTwitterSearch's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockTwitterSearch(value: Boolean) {
    blockTwitterSearch.j(value)
}
