package com.obmefen.blocker.launcher_screen

import kotlinx.coroutines.delay
import unnamed.MutableIntState
import unnamed.MutableState
import unnamed.en5
import unnamed.v43

/**
 * Each call plays one trigger and bumps brainSubStep, so sub-steps 1 and 2 both fire brainSecond;
 * sub-steps 2 and 4 leave isTextVisible untouched.
 */
suspend fun runRiveBrainSequence(
    brainSubStep: MutableIntState,
    isTextVisible: MutableState<Boolean>,
    isDescVisible: MutableState<Boolean>,
    riveTrigger: MutableState<String>,
    currentStep: MutableState<OnboardingStep>
) {
    delay(500)
    en5.a.w("RiveLauncher")
    brainSubStep.intValue
    v43.i()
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
        // Stays at 4, so later calls replay brainFourth; values outside 0..4 do nothing.
        4 -> {
            isDescVisible.value = true
            riveTrigger.value = "brainFourth"
            delay(1600)
            currentStep.value = OnboardingStep.AFTER_NAMING
        }
    }
}
