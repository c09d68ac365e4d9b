/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockSnapChatSearch's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockSnapChatSearch(value: Boolean) {
    blockSnapChatSearch.j(value)
}
