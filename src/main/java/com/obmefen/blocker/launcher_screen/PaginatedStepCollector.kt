/*
 * Maps each emitted pager index to an onboarding step and, when the step changes, shows text and
 * button, then updates the shared current step.
 */
package com.obmefen.blocker.launcher_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class PaginatedStepCollector<T>(
    private val paginatedSteps: List<OnboardingStep>,
    private val currentStep: MutableState<OnboardingStep>,
    private val isTextVisible: MutableState<Boolean>,
    private val isButtonVisible: MutableState<Boolean>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Indexes are ignored while the current step is outside the paginated list.
        if (paginatedSteps.contains(currentStep.value)) {
            val step = paginatedSteps[value]
            if (step != currentStep.value) {
                isTextVisible.value = true
                isButtonVisible.value = true
                currentStep.value = step
            }
        }
    }
}
