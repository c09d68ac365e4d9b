/*
 * Service extension that hides the tutorial guidance overlay, passing the service itself.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.tutorial.TutorialGuidanceOverlay

suspend fun MyAccessibilityService.hideTutorialGuidance() {
    TutorialGuidanceOverlay.hide(this)
}
