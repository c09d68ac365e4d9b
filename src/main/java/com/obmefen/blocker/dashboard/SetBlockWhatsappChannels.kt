/*
 * Suspending extension on DashboardViewModel that hands the given flag to blockWhatsappChannels's
 * j call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockWhatsappChannels(value: Boolean) {
    blockWhatsappChannels.j(value)
}
