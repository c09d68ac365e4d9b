package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимация совместного появления символов Welcome: fade-in от 0 до 1.
 * Animates collective appearance of Welcome characters: fade-in from 0 to 1.
 */
private suspend fun animateWelcomeCharAlpha(charAlpha: Animatable<Float, AnimationVector1D>) {
    // Uses the same 600 ms fade as the title characters and suspends until alpha reaches 1.
    charAlpha.animateTo(1f, tween(durationMillis = 600))
}
