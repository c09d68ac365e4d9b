package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Анимация совместного появления второй группы символов Welcome: пружинное оседание к y = 0.
 * Animates collective appearance of the second group of Welcome characters: spring settle to y = 0.
 */
private suspend fun settleWelcomeCharOffsetSecond(charOffsetY: Animatable<Float, AnimationVector1D>) {
    // Uses the same spring as the first group, so the second group settles with identical motion.
    charOffsetY.animateTo(0f, spring(dampingRatio = 0.75f, stiffness = 200f))
}
