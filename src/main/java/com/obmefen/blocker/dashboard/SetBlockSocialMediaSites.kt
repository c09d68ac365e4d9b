/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockSocialMediaSites's
 * j call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockSocialMediaSites(value: Boolean) {
    blockSocialMediaSites.j(value)
}
