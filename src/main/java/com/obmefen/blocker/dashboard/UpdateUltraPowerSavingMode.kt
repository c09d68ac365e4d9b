/*
 * Hands the value to j on ultraPowerSavingMode; nothing is persisted here.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.updateUltraPowerSavingMode(value: Boolean) {
    ultraPowerSavingMode.j(value)
}
