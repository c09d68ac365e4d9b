package com.obmefen.blocker.permission_screen.domain.repo

import android.app.AlarmManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import org.koin.java.KoinJavaComponent.inject

private val appContext: Context by inject(Context::class.java)

/** Opens a system settings screen from the application context. */
private fun openSettings(intent: Intent) {
    appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class UsageStatsRepoImpl : UsageStatsRepo {
    override fun isUsageStatsPermissionGranted(): Boolean {
        val appOps = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), appContext.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun requestUsageStatsPermission() {
        openSettings(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}

class NotificationRepoImpl : NotificationRepo {
    override fun isNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    override fun requestNotificationPermission() {
        openSettings(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.packageName)
        )
    }
}

class OverlayAppsRepoImpl : OverlayAppsRepo {
    override fun isOverlayPermissionGranted(): Boolean = Settings.canDrawOverlays(appContext)

    override fun requestOverlayPermission() {
        openSettings(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ("package:" + appContext.packageName).toUri())
        )
    }
}

class ScheduleExactAlarmsRepoImpl : ScheduleExactAlarmsRepo {
    override fun canScheduleExactAlarm(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            true
        }
}
