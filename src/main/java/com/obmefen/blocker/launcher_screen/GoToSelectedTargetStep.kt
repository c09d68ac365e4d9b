/*
 * After 500 ms, jumps currentStep to the step held in selectedTargetStep; a null target leaves
 * currentStep unchanged.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun goToSelectedTargetStep(
    selectedTargetStep: MutableState<OnboardingStep?>,
    currentStep: MutableState<OnboardingStep>
) {
    delay(500)
    selectedTargetStep.value?.let { currentStep.value = it }
}
