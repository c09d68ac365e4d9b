// Interim (branch dashboard): the four permission use cases DashboardViewModel injects, with the
// one member it calls. The onboarding part's real classes (permission_screen) replace this file.
package com.obmefen.blocker.permission_screen.domain.usage_stats

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.obmefen.blocker.utils.AccessibilityServiceUtils

class CheckPermissionsUseCase {
    fun execute(context: Context): PermissionStates = PermissionStates(
        AccessibilityServiceUtils.isAccessibilityServiceEnabled(), false, Settings.canDrawOverlays(context),
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED, false, false
    )
}

class IsOverlayPermissionGrantedUseCase(private val context: Context) {
    fun execute(): Boolean = Settings.canDrawOverlays(context)
}

class IsNotificationPermissionGrantedPostNotificationUseCase(private val context: Context) {
    fun execute(): Boolean =
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

class GetPushNotificationPermissionUseCase(private val context: Context) {
    fun execute(): Boolean =
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}
