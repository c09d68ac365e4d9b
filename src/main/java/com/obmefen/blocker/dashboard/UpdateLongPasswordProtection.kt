/*
 * Hands the value to j on longPasswordProtection; nothing is persisted here.
 */
package com.obmefen.blocker.dashboard

suspend fun DashboardViewModel.updateLongPasswordProtection(value: Boolean){
    longPasswordProtection.j(value)
}
