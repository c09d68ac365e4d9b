/*
 * Waits index times staggerDelayMs, then springs the animatable to 1, so higher indices start
 * later. For example, index 3 with a 50 ms delay waits 150 ms.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import androidx.compose.animation.core.spring

suspend fun staggeredSegmentAnimation(
    index: Int,
    staggerDelayMs: Long,
    anim: Animatable<Float, *>
) {
    delay(index * staggerDelayMs)
    anim.animateTo(
        targetValue = 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
    )
}
