package com.obmefen.blocker.tutorial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Анимация описания: fade-in текста от прозрачности 0 до 1.
 * Animates description: fade-in text from opacity 0 to 1.
 */
internal suspend fun animateDescriptionAlpha(alpha: Animatable<Float, AnimationVector1D>) {
    // Fades from whatever value alpha already holds, not from 0, and suspends for the full 1000
    // ms.
    alpha.animateTo(1f, tween(durationMillis = 1000))
}
