/*
 * Writes the given flag into the model's blockFacebookSearch value, overwriting what was there.
 */
package com.obmefen.blocker.dashboard

fun getBlockFacebookSearch(model: DashboardViewModel, value: Boolean) = with(model) {
    blockFacebookSearch.value = value
}
