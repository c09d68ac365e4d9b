// Interim (branch dashboard): the member of utils/BatteryOptimizationUtil.java (blocking utils
// part) that DashboardViewModel calls. That file replaces this one at merge.
package com.obmefen.blocker.utils

import android.content.Context
import android.os.PowerManager

object BatteryOptimizationUtil {
    @JvmStatic
    fun isSatisfiedOrSkippable(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
