/*
 * After an 800 ms pause, either ends the intro through onIntroDone or advances currentStep by one
 * step, unless next() returns null.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun finishIntroOrAdvance(
    introOnly: Boolean,
    onIntroDone: () -> Unit,
    currentStep: MutableState<OnboardingStep>
) {
    delay(800)
    if (introOnly) onIntroDone() else currentStep.value.next()?.let { currentStep.value = it }
}
