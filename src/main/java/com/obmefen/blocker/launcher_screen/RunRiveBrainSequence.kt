/*
 * Plays a five-stage brain sequence one stage per call. After 500 ms it shows the text and
 * description, sets riveTrigger to a stage name and bumps brainSubStep, so the caller must call it
 * again for each stage. The final stage moves onboarding on to AFTER_NAMING.
 */
package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import timber.log.Timber

suspend fun runRiveBrainSequence(
    brainSubStep: MutableIntState,
    isTextVisible: MutableState<Boolean>,
    isDescVisible: MutableState<Boolean>,
    riveTrigger: MutableState<String?>,
    currentStep: MutableState<OnboardingStep>
) {
    delay(500)
    Timber.tag("RiveLauncher").d("brain sub-step ${brainSubStep.intValue}")
    // Values outside 0 to 4 match no branch, so the call only waits and logs.
    when (brainSubStep.intValue) {
        0 -> {
            isTextVisible.value = true
            isDescVisible.value = true
            riveTrigger.value = "brainFirst"
            brainSubStep.intValue = 1
        }
        1 -> {
            isTextVisible.value = true
            isDescVisible.value = true
            riveTrigger.value = "brainSecond"
            brainSubStep.intValue = 2
        }
        // Stage 2 leaves isTextVisible as it is and sets brainSecond again.
        2 -> {
            isDescVisible.value = true
            riveTrigger.value = "brainSecond"
            brainSubStep.intValue = 3
        }
        3 -> {
            isTextVisible.value = true
            isDescVisible.value = true
            riveTrigger.value = "brainThird"
            brainSubStep.intValue = 4
        }
        4 -> {
            isDescVisible.value = true
            riveTrigger.value = "brainFourth"
            // Stage 4 does not bump brainSubStep; it waits another 1600 ms, for 2100 ms in all,
            // before leaving for AFTER_NAMING.
            delay(1600)
            currentStep.value = OnboardingStep.AFTER_NAMING
        }
    }
}
