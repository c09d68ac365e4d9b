/*
 * Fades the mascot to fully opaque over 800 ms, suspending the calling coroutine until the
 * animation finishes or is cancelled.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.Easings

private suspend fun animateMascotAlphaIn(mascotAlpha: Animatable<Float, AnimationVector1D>) {
    mascotAlpha.animateTo(1f, animationSpec = tween(800, easing = Easings.fadeInEasing))
}
