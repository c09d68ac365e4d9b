package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.withFrameNanos

// Arrival: after two frames the screen's value runs to 520 over 520 ms.
internal suspend fun Animatable<Float, AnimationVector1D>.animateCustomAppScreen() {
    withFrameNanos { }
    withFrameNanos { }
    // Target and duration are both 520, so the value averages one unit per millisecond.
    animateTo(
        targetValue = 520f,
        animationSpec = tween(durationMillis = 520, easing = EmphasizedDecelerate),
    )
}
