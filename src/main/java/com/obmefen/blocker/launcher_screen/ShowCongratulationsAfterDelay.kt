/*
 * Switches currentStep to CONGRATULATIONS after 430 ms, whatever step was showing.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun showCongratulationsAfterDelay(currentStep: MutableState<OnboardingStep>) {
    delay(430)
    currentStep.value = OnboardingStep.CONGRATULATIONS
}
