/*
 * Makes the same jump to HEARD_FROM as the long-delay version, after only 400 ms.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun showHeardFromAfterShortDelay(currentStep: MutableState<OnboardingStep>) {
    delay(400)
    currentStep.value = OnboardingStep.HEARD_FROM
}
