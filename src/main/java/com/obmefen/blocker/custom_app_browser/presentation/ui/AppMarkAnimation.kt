package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos

// The brand mark's open: after two frames it springs, slightly bouncy, to 1.
internal suspend fun Animatable<Float, AnimationVector1D>.animateAppMark() {
    // Two awaited frames first, so the starting value is on screen before the spring moves it.
    withFrameNanos { }
    withFrameNanos { }
    animateTo(
        targetValue = 1f,
        animationSpec = spring(dampingRatio = 0.78f, stiffness = 50f)
    )
}
