/*
 * Writes the given flag into the model's blockNewlyInstalledApps value, replacing the prior value.
 */
package com.obmefen.blocker.dashboard

fun getBlockNewlyInstalledApps(model: DashboardViewModel, value: Boolean) = with(model) {
    blockNewlyInstalledApps.value = value
}
