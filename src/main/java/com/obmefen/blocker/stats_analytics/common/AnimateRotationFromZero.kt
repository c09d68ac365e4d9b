/*
 * Springs the animatable back to 0 with a bouncy spring and suspends until it settles or is
 * cancelled.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

suspend fun animateRotationFromZero(rotationAnim: Animatable<Float, *>) {
    rotationAnim.animateTo(
        targetValue = 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
    )
}
