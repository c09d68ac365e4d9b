/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockSnapChatStories's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockSnapChatStories(value: Boolean) {
    blockSnapChatStories.j(value)
}
