/*
 * Gathers the six permission states into one PermissionStates value. Four come from injected use
 * cases, and accessibility and battery come from static utilities. The context is used only for
 * the battery check.
 */
package com.obmefen.blocker.permission_screen.domain.usage_stats

import android.content.Context
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil

/** Every permission the blocker rests on, read from the system in one go. */
class CheckPermissionsUseCase(
    private val isUsageStatsPermissionGranted: IsUsageStatsPermissionGrantedUseCase,
    private val isOverlayPermissionGranted: IsOverlayPermissionGrantedUseCase,
    private val isNotificationPermissionGranted: IsNotificationPermissionGrantedPostNotificationUseCase,
    private val scheduleExactAlarm: ScheduleExactAlarmUseCase,
) {
    /**
     * Every field is read fresh from the system on each call. notificationPermission uses the
     * POST_NOTIFICATIONS check, so on API 33 and above it reflects the runtime grant.
     */
    fun execute(context: Context): PermissionStates = PermissionStates(
        accessibilityPermission = AccessibilityServiceUtils.isAccessibilityServiceEnabled(),
        usageStatPermission = isUsageStatsPermissionGranted.execute(),
        overlayPermission = isOverlayPermissionGranted.execute(),
        notificationPermission = isNotificationPermissionGranted.execute(),
        batteryOptimizationPermission = BatteryOptimizationUtil.isIgnoringBatteryOptimizations(context),
        scheduleExactAlarmPermission = scheduleExactAlarm.canScheduleExactAlarm(),
    )
}
