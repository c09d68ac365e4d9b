/*
 * Shrinks the mascot to 90% scale over 600 ms, suspending the calling coroutine until the tween
 * completes.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateMascotScaleDown(mascotScale: Animatable<Float, AnimationVector1D>) {
    mascotScale.animateTo(0.9f, animationSpec = tween(600))
}
