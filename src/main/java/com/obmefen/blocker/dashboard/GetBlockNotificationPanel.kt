/*
 * Writes the given flag into the model's blockNotificationPanel value, replacing the prior value.
 */
package com.obmefen.blocker.dashboard

fun getBlockNotificationPanel(model: DashboardViewModel, value: Boolean) = with(model) {
    blockNotificationPanel.value = value
}
