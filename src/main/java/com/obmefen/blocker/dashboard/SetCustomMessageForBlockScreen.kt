/*
 * Suspending extension on DashboardViewModel that hands the given text to customMessage's j call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setCustomMessageForBlockScreen(value: String) {
    customMessage.j(value)
}
