/*
 * Writes the given flag into the model's blockInstaAndFacebookReels value, replacing the prior
 * value.
 */
package com.obmefen.blocker.dashboard

fun getBlockInstaAndFacebookReels(model: DashboardViewModel, value: Boolean) = with(model) {
    blockInstaAndFacebookReels.value = value
}
