/*
 * Writes the given flag into the model's blockInstaSearch value, overwriting what was there.
 */
package com.obmefen.blocker.dashboard

fun getBlockInstaSearch(model: DashboardViewModel, value: Boolean) = with(model) {
    blockInstaSearch.value = value
}
