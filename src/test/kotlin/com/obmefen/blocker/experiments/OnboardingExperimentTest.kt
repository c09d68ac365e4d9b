/*
 * Checks that a fresh install has no onboarding variant and resolves to variant a when no remote
 * flag arrives within 300 ms. The variant must be stored in AppPreferenceUseCase so later reads
 * return it, and ActiveExperiments must record the flag as control.
 */
package com.obmefen.blocker.experiments

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingExperimentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserWithoutRemoteFlagGetsVariantAAndKeepsIt() {
        assertEquals(null, OnboardingExperiment.assignedVariant())

        assertEquals("a", runBlocking { OnboardingExperiment.resolveVariant(timeoutMs = 300) })

        assertEquals("a", AppPreferenceUseCase.onboardingVariant)
        assertEquals("a", OnboardingExperiment.assignedVariant())
        assertEquals("control", ActiveExperiments.snapshot()[OnboardingExperiment.FEATURE_FLAG_KEY])
    }
}
