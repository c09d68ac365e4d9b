// Interim (branch lists): the three members of utils/AppPackageUtils.kt that the lists call, in the
// form the blocking-utils part wrote them. That file replaces this one at merge.
package com.obmefen.blocker.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class AppPackageUtils {
    companion object {
        private val appContext: Context get() = KoinJavaComponent.get(Context::class.java)

        suspend fun getAppIconByPackageName(packageName: String): Drawable =
            withContext(Dispatchers.IO) { appContext.packageManager.getApplicationIcon(packageName) }

        val launchableApps: List<ApplicationInfo>
            get() {
                val pm = appContext.packageManager
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                return pm.queryIntentActivities(intent, 0).map { it.activityInfo.applicationInfo }
                    .distinctBy { it.packageName }
            }

        fun getAppName(packageName: String): String {
            val pm = appContext.packageManager
            return try {
                pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString()
            } catch (_: PackageManager.NameNotFoundException) {
                packageName
            }
        }
    }
}
