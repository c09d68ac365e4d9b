/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockTelegramSearch's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockTelegramSearch(value: Boolean) {
    blockTelegramSearch.j(value)
}
