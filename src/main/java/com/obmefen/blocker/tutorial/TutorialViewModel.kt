package com.obmefen.blocker.tutorial

import androidx.lifecycle.ViewModel
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The tutorial's steps (AI, app and website blocking), walked in [TutorialStep] order. */
class TutorialViewModel : ViewModel() {

    private val _currentStep = MutableStateFlow(TutorialStep.AI_BLOCKING)
    val currentStep: StateFlow<TutorialStep> = _currentStep

    /** Goes to the next step; false when the current one is the last. */
    fun nextStep(): Boolean {
        val steps = TutorialStep.getEntries()
        val index = steps.indexOf(_currentStep.value)
        if (index >= steps.size - 1) return false
        OnboardingPartTracker.step("tutorial", _currentStep.value.name)
        _currentStep.value = steps[index + 1]
        return true
    }

    /**
     * The user picked [target] to try blocking: the service shows [guidance] over the other app
     * while the tutorial mode lasts.
     */
    fun selectTarget(target: String, guidance: String) {
        TutorialManager.tutorialSelectedWebsite.value = target
        AccessibilityServiceUtils.isTutorialMode = true
        TutorialManager.guidanceState.value = TutorialManager.Guidance(guidance, true)
    }

    /** The tutorial is done: it is not shown again. */
    fun completeTutorial() {
        AppPreferenceUseCase.isTutorialShown = true
        OnboardingPartTracker.end("tutorial", "completed")
    }
}
