package com.obmefen.blocker.launcher_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun showCongratulationsAfterDelay(currentStep: MutableState<OnboardingStep>) {
    // Cancelling during the 300 ms wait leaves the current step unchanged.
    delay(300L)
    currentStep.value = OnboardingStep.CONGRATULATIONS
}
