package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.runtime.withFrameNanos

// Waits two frames, then starts the sheet's enter animation.
internal suspend fun CustomAppSheetMotion.animateCustomAppHost() {
    // Two awaited frames let the hidden state draw before enter() launches.
    withFrameNanos { }
    withFrameNanos { }
    enter()
}
