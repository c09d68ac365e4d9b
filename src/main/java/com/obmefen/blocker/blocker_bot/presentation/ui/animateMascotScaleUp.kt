/*
 * Springs the mascot's scale back to 1. The low stiffness and a damping ratio below 1 give a slow
 * settle that slightly overshoots.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

private suspend fun animateMascotScaleUp(mascotScale: Animatable<Float, AnimationVector1D>) {
    mascotScale.animateTo(1f, animationSpec = spring(dampingRatio = 0.75f, stiffness = 80f))
}
