package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимация совместного появления второй группы символов Welcome: fade-in от 0 до 1.
 * Animates collective appearance of the second group of Welcome characters: fade-in from 0 to 1.
 */
private suspend fun animateWelcomeCharAlphaSecond(charAlpha: Animatable<Float, AnimationVector1D>) {
    // Uses the same 600 ms fade as the first group, so both groups appear at equal speed.
    charAlpha.animateTo(1f, tween(durationMillis = 600))
}
