/*
 * Fades the mascot to fully transparent over 600 ms with the default tween easing, suspending
 * until the animation ends.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateMascotAlphaOut(mascotAlpha: Animatable<Float, AnimationVector1D>) {
    mascotAlpha.animateTo(0f, animationSpec = tween(600))
}
