/*
 * Runs one detection pass on a captured screenshot. In tutorial mode it uses a car detector;
 * otherwise it uses the combined NSFW detector, given the service's source package, class and URL.
 * Detection is capped at 10 seconds, and its result is applied on the main thread. The finally
 * block runs on every path: it sets the next allowed AI time, marks processing finished and closes
 * the hardware buffer.
 */
package com.obmefen.blocker.service

import android.accessibilityservice.AccessibilityService
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import com.obmefen.blocker.nsfw_detector.TutorialCarDetector
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun MyAccessibilityService.onScreenshotSuccess(
    screenshot: AccessibilityService.ScreenshotResult,
) {
    // Passed to applyAiResult and read in finally to pick the cool-down; it stays false if
    // detection times out or fails.
    val aiAlert = BooleanRef()
    try {
        withTimeout(10_000.milliseconds) {
            val result =
                if (AccessibilityServiceUtils.isTutorialMode) {
                    TutorialCarDetector.detectCar(
                        result = screenshot,
                    )
                } else {
                    CombinedNSFWDetector.detectBest(
                        screenshot,
                        nudeDetector,
                        AccessibilityServiceUtils.isBlockSemiNudeBlockingEnabled,
                        sourcePackageName,
                        sourceClassName,
                        currentEventUrl,
                    )
                }
            withContext(Dispatchers.Main) {
                applyAiResult(result, aiAlert)
            }
        }
    } catch (e: Exception) {
        e.message
    }finally {
        // Longer cool-down after an alert, shorter otherwise.
        nextAiAllowedAtMs =
            System.currentTimeMillis() +
                if (aiAlert.element) AI_COOLDOWN_ALERT_MS else AI_COOLDOWN_CLEAN_MS

        AccessibilityServiceUtils.isAIProcessingFinished.set(true)
        try {
            // Close errors are swallowed, so they cannot escape the finally block.
            screenshot.hardwareBuffer?.close()
        } catch (_: Exception) {
        }
    }
}
