package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Анимация совместного появления символов заголовка: пружинное оседание к y = 0.
 * Animates collective appearance of title characters: spring settle to y = 0.
 */
internal suspend fun settleTitleCharOffset(charOffsetY: Animatable<Float, AnimationVector1D>) {
    // Damping 0.75 is below 1, so the characters overshoot y = 0 slightly before settling.
    charOffsetY.animateTo(0f, spring(dampingRatio = 0.75f, stiffness = 200f))
}
