// Interim (branch launch): the two flags of utils/AccessibilityServiceUtils.kt that
// AppPreferenceUseCase sets, and (branch hub) its isAccessibilityServiceEnabled, which the
// permission screens read. That file (blocking utils part) replaces this one at merge.
package com.obmefen.blocker.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import org.koin.java.KoinJavaComponent.inject

class AccessibilityServiceUtils {
    companion object {
        var isRepeatAttemptLockEnabled = true
        var isBlockPEnabled = true

        private val appContext: Context by inject(Context::class.java)

        // Check if accessibility service is enabled
        @JvmStatic
        fun isAccessibilityServiceEnabled(): Boolean {
            val manager = appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            for (serviceInfo in manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                val info = serviceInfo.resolveInfo.serviceInfo
                if (info.packageName == appContext.packageName &&
                    info.name == "com.obmefen.blocker.service.MyAccessibilityService"
                ) {
                    return true
                }
            }
            return false
        }
    }
}
