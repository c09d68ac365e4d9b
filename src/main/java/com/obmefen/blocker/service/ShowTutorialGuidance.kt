/*
 * Service extension that shows the tutorial overlay with the guidance message and its isTransient
 * flag, passing the service itself.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.tutorial.TutorialGuidanceOverlay
import com.obmefen.blocker.tutorial.TutorialManager

suspend fun MyAccessibilityService.showTutorialGuidance(guidance: TutorialManager.Guidance) {
    TutorialGuidanceOverlay.show(
        this,
        guidance.message,
        guidance.isTransient
    )
}
