package com.obmefen.blocker.launcher_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun stepBackAfterDelay(currentStep: MutableState<OnboardingStep>) {
    // Waits 600 ms before moving back; if the coroutine is cancelled during the wait, the step
    // stays unchanged.
    delay(600L)

    // Some steps jump back to a fixed step; the rest go to their previous step, if any.
    currentStep.value = when (currentStep.value) {
        // With no previous step, return skips the assignment, so the step stays as is.
        OnboardingStep.PURPOSE -> currentStep.value.previous() ?: return
        OnboardingStep.HEARD_FROM -> OnboardingStep.PURPOSE
        OnboardingStep.CONGRATULATIONS -> OnboardingStep.HEARD_FROM
        OnboardingStep.BRAIN -> OnboardingStep.PURPOSE
        OnboardingStep.AFTER_NAMING -> OnboardingStep.BRAIN
        OnboardingStep.AI_BLOCKING -> OnboardingStep.AFTER_NAMING
        else -> currentStep.value.previous() ?: return
    }
}
