/*
 * Hands the value to j on preventUninstall; nothing is persisted here.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.updatePreventUninstall(value: Boolean) {
    preventUninstall.j(value)
}
