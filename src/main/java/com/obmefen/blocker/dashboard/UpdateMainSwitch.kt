/*
 * Hands the value to j on mainSwitch; nothing is persisted here.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.updateMainSwitch(value: Boolean) {
    mainSwitch.j(value)
}
