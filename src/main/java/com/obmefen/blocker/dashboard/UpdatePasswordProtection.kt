/*
 * Hands the value to j on passwordProtection; nothing is persisted here.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.updatePasswordProtection(value: Boolean) {
    passwordProtection.j(value)
}
