package com.obmefen.blocker.block_screen

import com.blocking.sites.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Counts down in 100ms steps, publishing the remaining whole seconds to the UI state,
 * then marks the timer as finished and sets the final button text.
 */
internal suspend fun startSmoothTimerWork(durationMs: Long) {
    var remainingMs = durationMs

    // Countdown in 100ms steps
    while (remainingMs > 0) {
        // 2950 ms shows "2". The last tick runs with under 100 ms left and shows "0".
        val seconds = (remainingMs / 1000).toInt().coerceAtLeast(0)
        BlockScreenUtil.uiStateFlow.update { it.copy(backButtonText = seconds.toString()) }
        // A duration that is not a multiple of 100 overshoots: 250 ms takes three ticks, about 300
        // ms.
        delay(100)
        remainingMs -= 100
    }

    // Timer complete - show button
    val buttonText = when (BlockScreenUtil.uiStateFlow.value.type) {
        BlockScreenType.KEYWORD_IN_BLOCK_LIST_BLOCKING,
        BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING,
        BlockScreenType.AI_BLOCKING,
        BlockScreenType.SEMI_NUDE_AI_BLOCKING -> {
            BlockScreenUtil.getString(R.string.block_screen_open_new_tab_text)
        }

        BlockScreenType.TUTORIAL_WEBSITE_BLOCKING,
        BlockScreenType.TUTORIAL_APP_BLOCKING,
        BlockScreenType.TUTORIAL_AI_BLOCKING -> {
            BlockScreenUtil.getString(R.string.block_screen_it_worked)
        }

        BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP -> {
            BlockScreenUtil.getString(R.string.okay)
        }

        else -> {
            BlockScreenUtil.getString(R.string.block_screen_back_text)
        }
    }

    // Both fields change in one update, so no observer sees a finished timer with countdown text.
    BlockScreenUtil.uiStateFlow.update {
        it.copy(
            isBackButtonEnabled = true,
            backButtonText = buttonText
        )
    }
}
