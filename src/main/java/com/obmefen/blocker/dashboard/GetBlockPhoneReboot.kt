/*
 * Writes the given flag into the model's blockPhoneReboot value, replacing the prior value.
 */
package com.obmefen.blocker.dashboard

fun getBlockPhoneReboot(model: DashboardViewModel, value: Boolean) = with(model) {
    blockPhoneReboot.value = value
}
