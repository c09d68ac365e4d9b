/*
 * Runs restart and Samsung checks for one event within 1.5 seconds: with restart blocking on and a
 * root node present, a system UI click whose root text matches restart wording brings up the
 * restart view.
 */
package com.obmefen.blocker.service

import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

suspend fun delayedAccessibilityEventCheck(event: AccessibilityEvent, service: MyAccessibilityService) = withTimeout(1_500L) {
    try {
        val eventType = event?.eventType
        val packageName = event?.packageName?.toString() ?: ""
        val contentDesc = event?.contentDescription?.toString() ?: ""
        var text = ""
        // Restart handling needs both the flag and a non-null root node; otherwise only the
        // Samsung step can run.
        if (AccessibilityServiceUtils.isBlockRestartEnabled) {
            service.rootNode?.let {
                // Only system UI clicks or context clicks are matched, using the root text both
                // whole and split on spaces.
                if (packageName.equals("com.android.systemui", true)
                    && (eventType == TYPE_VIEW_CLICKED
                            || eventType == TYPE_VIEW_CONTEXT_CLICKED)
                ) {
                    text = service.rootNode?.text?.toString() ?: ""
                    if (AccessibilityServiceUtils.isEventContainRestartText(
                            packageName,
                            text,
                            contentDesc,
                            CopyOnWriteArrayList<String>(
                                service.rootNode?.text?.toString().let {
                                    if (it != null) it.split(" ") else emptyList()
                                }
                            )
                        )
                    ) {
                        service.pullRestartView()
                    }
                }
                // Runs for any package while restart blocking is on, not only for system UI
                // clicks.
                service.processRestartViewIds(packageName)
            }
        }

        if (Build.MANUFACTURER.equals(service.SAMSUNG_PHONE_MANUFACTURE, true)) {
            service.processForBlockPStopForSamsungDevice()
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
