/*
 * The caller suspends until the wave finishes. The tween waits delayMillis and then runs 980 ms,
 * so a 200 ms delay ends about 1180 ms after the second frame.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.withFrameNanos

// Runs the wave to 1 after two frames, starting once delayMillis has passed.
internal suspend fun Animatable<Float, AnimationVector1D>.animateWaveText(
    delayMillis: Int,
) {
    withFrameNanos { }
    withFrameNanos { }
    animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 980,
            delayMillis = delayMillis,
            easing = Emphasized,
        ),
    )
}
