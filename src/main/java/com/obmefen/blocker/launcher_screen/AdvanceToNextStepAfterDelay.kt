/*
 * Waits 800 ms, then moves currentStep to the following onboarding step; if next() returns null,
 * the step stays as it is.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun advanceToNextStepAfterDelay(currentStep: MutableState<OnboardingStep>) {
    delay(800)
    currentStep.value.next()?.let {
        currentStep.value = it
    }
}
