/*
 * Suspending extension on DashboardViewModel that hands the given flag to
 * blockYoutubeIncognitoMode's j call.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.setBlockYoutubeIncognitoMode(value: Boolean) {
    blockYoutubeIncognitoMode.j(value)
}
