/*
 * Bridges a flow of nullable tutorial guidance to the overlay: each emitted value either shows or
 * hides it on the main thread.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.tutorial.TutorialManager
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// ============ FLOW COLLECTOR ============

internal class TutorialGuidanceCollector(
    private val service: MyAccessibilityService
) : FlowCollector<TutorialManager.Guidance?> {
    override suspend fun emit(value: TutorialManager.Guidance?) {
        try {
            // Shows only non-null guidance while tutorial mode is on; a null value, or tutorial
            // mode off, hides the overlay.
            if (value != null && AccessibilityServiceUtils.isTutorialMode) {
                withContext(Dispatchers.Main) {
                    service.showTutorialGuidance(value)
                }
            } else {
                withContext(Dispatchers.Main) {
                    service.hideTutorialGuidance()
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }
}
