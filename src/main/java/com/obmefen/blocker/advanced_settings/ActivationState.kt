package com.obmefen.blocker.advanced_settings

/**
 * The blocker-mode activation's progress, as BlockingModeViewModel emits it and
 * ActivationStateCollector renders it.
 */
sealed class ActivationState {
    data object Idle : ActivationState()
    data class InProgress(val currentStep: Int) : ActivationState()
    data class StepCompleted(val stepIndex: Int, val success: Boolean) : ActivationState()
    data class Finished(val allSuccess: Boolean) : ActivationState()
}
