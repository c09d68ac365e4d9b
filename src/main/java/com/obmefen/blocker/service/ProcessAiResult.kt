/*
 * Turns one NSFW detector result into a possible block screen. It resyncs the shared
 * isBlockScreenVisible flag with the overlay and records in aiAlert whether any cue was found. For
 * nude or semi-nude results it opens the block screen through pullViewAndDismiss, throttled to
 * once per 2000 ms.
 */
package com.obmefen.blocker.service

import com.blocking.sites.R
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.nsfw_detector.NSFWResult
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlin.jvm.internal.Ref

suspend fun MyAccessibilityService.processAiResult(
    res: NSFWResult,
    service: MyAccessibilityService,
    aiAlert: Ref.BooleanRef,
) {
    // Clears the shared flag once the overlay is gone, so a dismissed block screen does not
    // suppress later ones.
    val isOverlayVisible = BlockScreenUtil.visibilityFlow.value as Boolean
    if (!isOverlayVisible) {
        AccessibilityServiceUtils.isBlockScreenVisible = false
    }

    val isNSFWContent = res.isNSFW
    val isModerateContent = res.isSemiNude
    val isTutorialScreen  = res.isTutorial
    val pkg  = service.currentActivePackage
    val isBlockScreenVisible = AccessibilityServiceUtils.isBlockScreenVisible
    val hasReason = isNSFWContent || isModerateContent || res.hasCue
    // aiAlert is set on every call, even to false; hasCue alone sets it true without showing a
    // block screen.
    aiAlert.element = hasReason
    if (isNSFWContent || isModerateContent) {
        val currentTime = System.currentTimeMillis()

        val timeSinceLastBlock = currentTime - AccessibilityServiceUtils.lastBlockScreenTime

        // With lastBlockScreenTime 10000 and now 11500 the gap is 1500, so nothing is shown; at
        // 12000 it proceeds.
        if (!isBlockScreenVisible && timeSinceLastBlock >= 2000) {
            AccessibilityServiceUtils.isBlockScreenVisible = true
            AccessibilityServiceUtils.lastBlockScreenTime = currentTime

            // Tutorial outranks nude, which outranks semi-nude, in all three choices.
            val titleResId = when {
                isTutorialScreen -> R.string.block_screen_tutorial_ai_title
                isNSFWContent  -> R.string.block_screen_nude_text_title
                else           -> R.string.block_screen_semi_nude_title
            }
            val descResId  = when {
                isTutorialScreen -> R.string.block_screen_tutorial_ai_reason
                isNSFWContent  -> R.string.block_screen_nude_content_desc
                else           -> R.string.block_screen_semi_nude_content_desc
            }
            val reasonKey  = when {
                isTutorialScreen -> "tutorial_ai_blocking"
                isNSFWContent  -> "ai_blocking"
                else            -> "semi_nude_ai_blocking"
            }

            val blockingReason =  service.getString(titleResId)
            val blockingDesc = service.getString(descResId)
            service.pullViewAndDismiss(blockingReason, blockingDesc, service.sourcePackageName, reasonKey)
        }
    }
}
