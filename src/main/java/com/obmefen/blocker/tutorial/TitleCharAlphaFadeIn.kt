package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимация совместного появления символов заголовка: fade-in от 0 до 1.
 * Animates collective appearance of title characters: fade-in from 0 to 1.
 */
internal suspend fun animateTitleCharAlpha(charAlpha: Animatable<Float, AnimationVector1D>) {
    // Shorter than the 1000 ms description fade; suspends until the character alpha reaches 1.
    charAlpha.animateTo(1f, tween(durationMillis = 600))
}
