package com.obmefen.blocker.stats_analytics.common

import unnamed.Animatable
import unnamed.Delay
import unnamed.PaddingHelper

suspend fun staggeredSegmentAnimation(
    index: Int,
    staggerDelayMs: Long,
    anim: Animatable<Float, *>
) {
    // Segment i starts i × staggerDelayMs later. For example, index 3 at 80 ms starts after 240
    // ms.
    Delay.delay(index * staggerDelayMs)
    anim.animateTo(
        targetValue = 1f,
        animationSpec = PaddingHelper.spring(dampingRatio = 0.5f, stiffness = 200f),
    )
}
