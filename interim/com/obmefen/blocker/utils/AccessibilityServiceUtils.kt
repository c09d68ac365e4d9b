// Interim (branch launch): the two flags of utils/AccessibilityServiceUtils.kt that
// AppPreferenceUseCase sets. That file (blocking utils part) replaces this one at merge.
package com.obmefen.blocker.utils

class AccessibilityServiceUtils {
    companion object {
        var isRepeatAttemptLockEnabled = true
        var isBlockPEnabled = true
    }
}
