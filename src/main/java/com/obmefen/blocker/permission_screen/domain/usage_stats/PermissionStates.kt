/*
 * Holds one flag for each of six tracked permissions together as a single immutable snapshot of
 * their state.
 */
package com.obmefen.blocker.permission_screen.domain.usage_stats

data class PermissionStates (
    val accessibilityPermission : Boolean,
    val usageStatPermission : Boolean,
    val overlayPermission : Boolean,
    val notificationPermission : Boolean,
    val batteryOptimizationPermission : Boolean,
    val scheduleExactAlarmPermission : Boolean
    )
