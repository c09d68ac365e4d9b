/*
 * Writes the given flag into the model's blockGamblingSites value, overwriting what was there.
 */
package com.obmefen.blocker.dashboard

fun getBlockGamblingSites(model: DashboardViewModel, value: Boolean) = with(model) {
    blockGamblingSites.value = value
}
