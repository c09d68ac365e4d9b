/*
 * Writes the given flag into the model's blockNewlyInstalledBrowsers value, replacing the prior
 * value.
 */
package com.obmefen.blocker.dashboard

fun getBlockNewlyInstalledBrowsers(model: DashboardViewModel, value: Boolean) = with(model) {
    blockNewlyInstalledBrowsers.value = value
}
