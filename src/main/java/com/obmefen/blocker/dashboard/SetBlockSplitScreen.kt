/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockSplitScreen's j
 * call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockSplitScreen(value: Boolean) {
    blockSplitScreen.j(value)
}
