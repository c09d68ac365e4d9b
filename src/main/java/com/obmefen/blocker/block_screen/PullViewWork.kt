/*
 * Shows a block screen. It resets the shared UI state in BlockScreenUtil, then launches child
 * coroutines in the caller's scope for the countdown, the package, an optional screen-count
 * report, and an IO fetch whose results are applied on the main thread.
 */
package com.obmefen.blocker.block_screen

import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The countdown of the block screen shown last; each new block screen cancels the one before.
private var timerJob: Job? = null

internal suspend fun CoroutineScope.pullViewWork(
    blockingFeatureName: String,
    packageName: String,
    blockedValue: String?,
    blockedReason: String,
    durationMs: Long
) {
    try {
        // Unknown feature names fall back to the app block-list type.
        val type = BlockScreenType.fromValue(blockingFeatureName)
            ?: BlockScreenType.APP_IN_BLOCK_LIST_BLOCKING

        // Clearing the flag before launching means the report runs once each time the flag is set;
        // tutorial screens neither report nor clear it.
        if (!type.isTutorial && AccessibilityServiceUtils.isScreenCountIncremented) {
            AccessibilityServiceUtils.isScreenCountIncremented = false
            launch(Dispatchers.IO) {
                pullViewScreenCount(blockingFeatureName, packageName, blockedValue, blockedReason)
            }
        }

        // Each call takes a new sessionId and starts todaysBlocks at 0 until the fetch below fills
        // it; the button shows whole seconds, so 5500 ms reads "5".
        BlockScreenUtil.uiStateFlow.update { currentState ->
            currentState.copy(
                type = type,
                sessionId = BlockScreenUtil.sessionIdCounter.incrementAndGet(),
                highlightTexts = BlockScreenUtil.getHighlights(type, blockedReason, packageName),
                backgroundHighlightTexts = BlockScreenUtil.getBackgroundHighlights(type, blockedReason),
                todaysBlocks = 0L,
                backButtonText = (durationMs / 1000).toString(),
                isBackButtonEnabled = false,
                showEditBlockList = BlockScreenUtil.isEditBlockListVisible(blockingFeatureName),

                // Hide statistics for tutorials
                showStatistics = !type.isTutorial,
                customMessage = ""
            )
        }

        // Cancelling the previous countdown keeps two timers from writing the button text at once.
        timerJob?.cancel()
        timerJob = launch { pullViewTimer(durationMs) }
        launch { pullViewPackage(packageName) }

        launch(Dispatchers.IO) {
            val todayCount = BlockStatsManager.getTodayCount(
                blockingFeatureName, packageName, blockedValue ?: blockedReason.toString()
            )
            val customMessage = BlockScreenUtil.getCustomMessage(blockingFeatureName)
            val shouldRate = !type.isTutorial && BlockScreenUtil.isEveryFifthBlock()

            withContext(Dispatchers.Main.immediate) {
                pullViewUpdate(todayCount, shouldRate, customMessage)
            }
        }
    } catch (e: Exception) {
        e.message
    }
}
