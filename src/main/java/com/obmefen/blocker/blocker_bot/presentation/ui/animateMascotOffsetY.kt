/*
 * Slides the mascot upward by animating its vertical offset to -100 over 600 ms, resuming the
 * caller once it settles.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.Easings

private suspend fun animateMascotOffsetY(mascotOffsetY: Animatable<Float, AnimationVector1D>) {
    mascotOffsetY.animateTo(-100f, animationSpec = tween(600, easing = Easings.slideEasing))
}
