package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/**
 * Анимация описания: пружинное оседание текста к y = 0.
 * Animates description: spring settle of text to y = 0.
 */
internal suspend fun settleDescriptionOffset(offsetY: Animatable<Float, AnimationVector1D>) {
    // The spring is critically damped, so y reaches 0 without overshoot; stiffness 200 matches
    // Spring.StiffnessLow.
    offsetY.animateTo(0f, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 200f))
}
