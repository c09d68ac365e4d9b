/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockVPNApps's j call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockVPNApps(value: Boolean) {
    blockVPNApps.j(value)
}
