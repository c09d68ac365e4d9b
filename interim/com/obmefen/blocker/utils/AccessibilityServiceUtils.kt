// Interim (branch launch, extended on branch dashboard): the members of utils/AccessibilityServiceUtils.kt
// that AppPreferenceUseCase and DashboardViewModel use. That file (blocking utils part) replaces this one at merge.
package com.obmefen.blocker.utils

class AccessibilityServiceUtils {
    companion object {
        var isRepeatAttemptLockEnabled = true
        var isBlockPEnabled = true

        @JvmStatic
        fun isAccessibilityServiceEnabled(): Boolean = false
    }
}
