/*
 * Waits 800 ms, then switches currentStep to HEARD_FROM, whatever step was showing.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun showHeardFromAfterLongDelay(currentStep: MutableState<OnboardingStep>) {
    delay(800)
    currentStep.value = OnboardingStep.HEARD_FROM
}
